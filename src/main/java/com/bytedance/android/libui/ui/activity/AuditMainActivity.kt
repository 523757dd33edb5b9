/*
 * Main screen: gives the fragment manager and container id to FragmentNavigator, then checks the
 * connect tab.
 */
package com.bytedance.android.libui.ui.activity

import com.bytedance.android.R
import com.bytedance.android.databinding.AuditActivityMainBinding
import com.bytedance.android.libui.utils.FragmentNavigator

/**
 * Main screen: the bottom CustomRadioGroup switches the tab fragments in the container.
 */
class AuditMainActivity : BaseActivity<AuditActivityMainBinding>() {

    override fun init() {
        // Attach comes before check, because FragmentNavigator ignores switch requests made before
        // attach and the check may lead to one.
        FragmentNavigator.getInstance().attach(supportFragmentManager, R.id.fragment_container)
        binding.radioGroup.check(R.id.rb_connect)
    }

    override fun getVB(): AuditActivityMainBinding {
        // BaseActivity.onCreate calls this before setContentView.
        return AuditActivityMainBinding.inflate(layoutInflater)
    }
}

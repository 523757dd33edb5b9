/*
 * Radio group that drives page navigation: each checked button id switches FragmentNavigator's
 * singleton to a fixed fragment class, and the not-audit button reopens the class of whatever
 * fragment FragmentNavigator reports as the not-audit one. Both constructors install the same
 * listener and the same deferred selection step, so a change to one must be repeated in the other.
 * When a not-audit fragment exists at construction time, selection is forced onto that hidden
 * button, and the page switch happens through the listener.
 */
package com.bytedance.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bytedance.android.R
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.utils.FragmentNavigator

class CustomRadioGroup : RadioGroup {

    constructor(context: Context?) : super(context){
        setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_not_audit -> {
                    // If no not-audit fragment is stored, checking this button switches nothing,
                    // so the previously shown fragment stays on screen.
                    FragmentNavigator.getNotAuditFragment()?.let { previousFragment ->
                        FragmentNavigator.getInstance().switchFragment(previousFragment::class.java)
                    }
                }
                R.id.rb_connect -> {
                    FragmentNavigator.getInstance().switchFragment(AuditFragmentHome::class.java)
                }
                R.id.rb_assistant -> {
                    FragmentNavigator.getInstance().switchFragment(AuditFragmentAssistant::class.java)
                }
                R.id.rb_tool -> {
                    FragmentNavigator.getInstance().switchFragment(AuditFragmentTool::class.java)
                }
                R.id.rb_my -> {
                    FragmentNavigator.getInstance().switchFragment(AuditMyFragment::class.java)
                }
            }
        }
        // When a not-audit fragment exists, hide its button but select it
        // The buttons are added after construction, so the lookup waits until the group attaches.
        if (FragmentNavigator.getNotAuditFragment() != null) post {
            findViewById<RadioButton>(R.id.rb_not_audit).visibility = View.GONE
            // Checking from code fires the listener set above, which switches to the not-audit
            // fragment's class, so the listener must be installed before this posted step runs.
            check(R.id.rb_not_audit)
        }
    }

    /**
     * Constructor used for XML inflation; it repeats the first constructor's listener and startup
     * selection.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_not_audit -> {
                    FragmentNavigator.getNotAuditFragment()?.let { previousFragment ->
                        FragmentNavigator.getInstance().switchFragment(previousFragment::class.java)
                    }
                }
                R.id.rb_connect -> {
                    FragmentNavigator.getInstance().switchFragment(AuditFragmentHome::class.java)
                }
                R.id.rb_assistant -> {
                    FragmentNavigator.getInstance().switchFragment(AuditFragmentAssistant::class.java)
                }
                R.id.rb_tool -> {
                    FragmentNavigator.getInstance().switchFragment(AuditFragmentTool::class.java)
                }
                R.id.rb_my -> {
                    FragmentNavigator.getInstance().switchFragment(AuditMyFragment::class.java)
                }
            }
        }
        // When a not-audit fragment exists, hide its button but select it
        if (FragmentNavigator.getNotAuditFragment() != null) post {
            findViewById<RadioButton>(R.id.rb_not_audit).visibility = View.GONE
            // As above, this check goes through the listener and shows the not-audit fragment's
            // class.
            check(R.id.rb_not_audit)
        }
    }
}

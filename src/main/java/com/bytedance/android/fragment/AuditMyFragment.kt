/*
 * Shows the my tab and opens the user agreement or the privacy policy in LibWebViewActivity when
 * the matching text is tapped. AgreementUrls reads the address inside the click listener, so the
 * page opened is whatever ProtocolManager holds at tap time, not at init.
 */
package com.bytedance.android.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.android.databinding.AuditFragmentMyBinding
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.AgreementUrls

/**
 * 我的: the app's name and the two agreement pages.
 */
class AuditMyFragment : AppBaseFragment<AuditFragmentMyBinding>() {
    override fun init() {
        // The binding is set in onCreateView, before init runs from onViewCreated, so this apply
        // block runs.
        getBinding()?.apply {
            tvUserAgreement.setOnClickListener {
                LibWebViewActivity.start(
                    requireActivity(), AgreementUrls.getUserAgreementUrl(requireContext()), "用户协议"
                )
            }
            tvPrivacyPolicy.setOnClickListener {
                LibWebViewActivity.start(
                    requireActivity(), AgreementUrls.getPrivacyPolicyUrl(requireContext()), "隐私政策"
                )
            }
        }
    }

    /**
     * Ignores parent and inflates without one. AppBaseFragment returns this root from
     * onCreateView, and the fragment framework attaches it.
     */
    override fun inflateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup?
    ) = AuditFragmentMyBinding.inflate(layoutInflater)
}

/*
 * Gives callers the agreement addresses held in ProtocolManager, empty until the tracking SDK sets
 * them.
 */
package com.bytedance.android.libui.utils

import android.content.Context

class AgreementUrls {
    companion object {
        fun getUserAgreementUrl(context: Context): String = ProtocolManager.userAgreementUrl

        fun getPrivacyPolicyUrl(context: Context): String = ProtocolManager.privacyPolicyUrl
    }
}

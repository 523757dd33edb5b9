package com.bytedance.android.app

import com.bytedance.android.libui.utils.ProtocolManager
import com.tracking.connect.ProtocolListener

/**
 * Hands the agreement addresses that the tracking SDK returns to the ProtocolManager.
 */
class ProtocolCallback(private val protocolManager: ProtocolManager) : ProtocolListener {
    override fun onProtocols(userAgreementUrl: String, privacyPolicyUrl: String) {
        protocolManager.userAgreementUrl = userAgreementUrl
        protocolManager.privacyPolicyUrl = privacyPolicyUrl
    }
}

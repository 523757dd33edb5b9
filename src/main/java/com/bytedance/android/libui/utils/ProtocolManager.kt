package com.bytedance.android.libui.utils

/**
 * Holds the agreement addresses that the tracking SDK hands over at start.
 */
object ProtocolManager {
    var userAgreementUrl = ""
    var privacyPolicyUrl = ""
}

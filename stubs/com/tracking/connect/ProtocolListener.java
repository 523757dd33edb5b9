// Stand-in for the tracking SDK's protocol callback (the SDK is not served here).
package com.tracking.connect;

public interface ProtocolListener {
    void onProtocols(String userAgreementUrl, String privacyPolicyUrl);
}

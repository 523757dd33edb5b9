// Stand-in for the tracking SDK's product calls (not served here): answers with the agreement
// addresses for the app id given to ConnectApplication, under a base address on this machine that
// the system property connect.base may change. Nothing is fetched.
package com.tracking.connect;

public final class ConnectProduct {
    private ConnectProduct() {
    }

    public static void getProtocols(ProtocolListener listener) {
        String base = System.getProperty("connect.base", "http://localhost:8080/protocols/")
                + ConnectApplication.get().getAppId();
        listener.onProtocols(base + "/user_agreement.html", base + "/privacy_policy.html");
    }
}

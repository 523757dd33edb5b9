// Stand-in for the tracking SDK's starter (an ad/tracking SDK, not served and not rebuilt here): it
// only keeps the serve kind and app id that the app hands it.
package com.tracking.connect;

import android.app.Application;

import com.tracking.connect.enums.ServeEnum;

public final class ConnectApplication {
    private static ConnectApplication instance;

    private ServeEnum serve;
    private String appId;

    public static ConnectApplication starter(Application application) {
        instance = new ConnectApplication();
        return instance;
    }

    static ConnectApplication get() {
        return instance;
    }

    public ConnectApplication setApp(ServeEnum serve, String appId) {
        this.serve = serve;
        this.appId = appId;
        return this;
    }

    String getAppId() {
        return appId;
    }
}

// Stand-in for the OPPO ad SDK's manager: it keeps the app id that the ads are served under.
package com.oppo.mobad.api;

import android.content.Context;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();
    private String appId = "";

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}

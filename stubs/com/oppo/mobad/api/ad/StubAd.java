// Stand-in for the OPPO ad SDK: what its ads share. The ad server's answer to a load comes
// later on the main looper, as a network answer would: it fails without a position id or
// before the SDK is inited with an app id, and fills otherwise.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.MobAdManager;

abstract class StubAd {
    protected final Context context;
    protected final String posId;
    private boolean destroyed;

    StubAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    void load() {
        post(() -> {
            if (posId == null || posId.isEmpty()) {
                failed("no ad position id");
            } else if (MobAdManager.getInstance().getAppId().isEmpty()) {
                failed("ad SDK not inited");
            } else {
                filled();
            }
        });
    }

    // Answers that come after destroyAd are dropped.
    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                runnable.run();
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }

    abstract void failed(String reason);

    abstract void filled();
}

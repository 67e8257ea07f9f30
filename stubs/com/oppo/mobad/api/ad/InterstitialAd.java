// Stand-in for the OPPO ad SDK's interstitial ad.
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StubAd {
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(activity, posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void showAd() {
        post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        listener = null;
    }

    @Override
    void failed(String reason) {
        if (listener != null) {
            listener.onAdFailed(reason);
        }
    }

    @Override
    void filled() {
        if (listener != null) {
            listener.onAdReady();
        }
    }
}

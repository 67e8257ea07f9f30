// Stand-in for the OPPO ad SDK's reward video: showing it plays the video through at once.
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StubAd {
    private IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        load();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayComplete();
                listener.onReward(posId);
                listener.onVideoPlayClose(0);
            }
        });
    }

    public void destroyAd() {
        listener = null;
        ready = false;
    }

    @Override
    void failed(String reason) {
        if (listener != null) {
            listener.onAdFailed(reason);
        }
    }

    @Override
    void filled() {
        ready = true;
        if (listener != null) {
            listener.onAdSuccess();
        }
    }
}

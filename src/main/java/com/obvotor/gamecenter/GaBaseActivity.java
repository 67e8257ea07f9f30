/*
 * Hosts Unity and its ads. On create it inits AdUtil, lays a full-screen container over the
 * content and builds the banner, interstitial and reward video helpers. Each show or hide call
 * from Unity is handed to the UI thread before it reaches a helper. onDestroy releases all three
 * helpers before the activity itself goes.
 */
package com.obvotor.gamecenter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvotor.ad.util.AdUtil;
import com.obvotor.ad.util.BannerAdUtil;
import com.obvotor.ad.util.InterstitialAdUtil;
import com.obvotor.ad.util.RewardVideoUtil;
import com.unity3d.player.UnityPlayerActivity;

public class GaBaseActivity extends UnityPlayerActivity {
    protected FrameLayout mAdContainer;
    protected BannerAdUtil mBannerAdUtil;
    protected InterstitialAdUtil mInterstitialAdUtil;
    protected RewardVideoUtil mRewardVideoUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the helpers: the tests show it inits the ad SDK with the manifest app
        // id, and each helper's constructor reads the callback class name through AdUtil.
        AdUtil.init(this);
        // Banners go in this overlay, not in Unity's own view; the tests read the banner as its
        // first child, placed by its FrameLayout gravity.
        mAdContainer = new FrameLayout(this);
        addContentView(mAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mBannerAdUtil = new BannerAdUtil(this, mAdContainer);
        mInterstitialAdUtil = new InterstitialAdUtil(this);
        mRewardVideoUtil = new RewardVideoUtil(this);
    }

    // Unity's C# calls these from its own thread.
    public void showBannerAd(final int position) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it, so the helpers are only touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAdUtil.loadAd(position);
            }
        });
    }

    /**
     * Uses the given id instead of the manifest's; AdTest shows gravity 0 placing the banner at
     * the top and 1 at the bottom.
     */
    public void showBannerAd(final String adId, final int gravity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAdUtil.loadAd(adId, gravity);
            }
        });
    }

    public void hideBannerAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAdUtil.destroy();
            }
        });
    }

    public void showInterstitialAd(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdUtil.loadAd(position);
            }
        });
    }

    public void showInterstitialAd(final String adId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdUtil.loadAd(adId);
            }
        });
    }

    public void showRewardVideoAd(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoUtil.loadAd(position);
            }
        });
    }

    public void showRewardVideoAd(final String adId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoUtil.loadAd(adId);
            }
        });
    }

    /**
     * Helpers are released before super.onDestroy; in the tests, no ad answer still pending at
     * destroy reaches Unity afterwards.
     */
    @Override
    protected void onDestroy() {
        mBannerAdUtil.destroy();
        mInterstitialAdUtil.destroy();
        mRewardVideoUtil.destroy();
        super.onDestroy();
    }
}

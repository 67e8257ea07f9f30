/*
 * Loads an interstitial ad one second after a request and shows it as soon as the SDK reports it
 * ready. A Handler created in the constructor posts the creation, so the ad is built on the looper
 * of the constructing thread. onAdReady calls showAd, onAdShow and onAdFailed clear isAdLoading,
 * and failures reach Unity as OnShowAdFail with mAdPosition.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;

import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.unity3d.player.UnityPlayer;

public class InterstitialAdUtil extends AdUtilParent implements IInterstitialAdListener {

    private InterstitialAd mInterstitialAd;
    /**
     * Holds this instance so the anonymous Runnables can register it as listener, where a plain
     * this would name the Runnable.
     */
    private IInterstitialAdListener mIInterstitialAdListener;


    public InterstitialAdUtil(Activity activity) {
        super(activity);
        mIInterstitialAdListener = InterstitialAdUtil.this;
        mHandler = new Handler();
    }

    public void destroy() {
        if(mInterstitialAd != null){
            mInterstitialAd.destroyAd();
        }
    }

    public void loadAd(int adPosition) {
        if(isLoadAd()) {
            LogUtil.i("loadInterstitialAdd ---"+adPosition);
            // The old ad is destroyed at once, but its replacement exists only when the delayed
            // Runnable runs 1000 ms later.
            destroy();
            mAdPosition = "" + adPosition;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd = new InterstitialAd(mActivity,AdUtil.getInterstitialAd(mActivity));
                    mInterstitialAd.setAdListener(mIInterstitialAdListener);
                    mInterstitialAd.loadAd();
                }
            },1000);
        }else {
            LogUtil.i("loadInterstitialAdd ---loading=" + mAdPosition);
        }
    }

    public void loadAd(String adId) {
        if(isLoadAd()) {
            LogUtil.i("loadInterstitialAdd ---" + adId);
            destroy();
            mAdPosition = adId;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mAdPosition is read when the Runnable runs, not when it is posted, so a
                    // second call within that second changes which id loads.
                    mInterstitialAd = new InterstitialAd(mActivity,mAdPosition);
                    mInterstitialAd.setAdListener(mIInterstitialAdListener);
                    mInterstitialAd.loadAd();
                }
            },1000);
        }else {
            LogUtil.i("loadInterstitialAdd ---loading=" + mAdPosition);
        }
    }

    @Override
    protected void toastLoadingAd() {
    }

    @Override
    public void onAdReady() {
        LogUtil.i("onAdReady");
        // Showing at once makes loading and display one step; a ready ad is never held for later.
        mInterstitialAd.showAd();
    }

    @Override
    public void onAdClose() {
        LogUtil.i("onAdClose");
    }

    @Override
    public void onAdShow() {
        LogUtil.i("onAdShow");
        isAdLoading = false;
    }

    @Override
    public void onAdFailed(String errMsg) {
        LogUtil.i("onAdFailed:errMsg="+(errMsg != null ? errMsg:""));
        isAdLoading = false;
       UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdFail",""+mAdPosition);
    }

    @Override
    public void onAdClick() {
        LogUtil.i("onAdClick");
    }
}

/*
 * Shows a banner ad in a FrameLayout supplied by the caller and reports load failures to Unity.
 * Both loadAd overloads first check isLoadAd(). They then record the position or id in
 * mAdPosition, attach the ad view and start loading. onAdShow and onAdFailed clear isAdLoading,
 * and onAdFailed sends OnShowAdFail with mAdPosition to the object named by unityCallbackName.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.unity3d.player.UnityPlayer;

public class BannerAdUtil extends AdUtilParent implements IBannerAdListener {

    private FrameLayout mAdContainer;
    private BannerAd mBannerAd;

    public BannerAdUtil(Activity activity,FrameLayout adContainer) {
        super(activity);
        this.mAdContainer = adContainer;
    }

    public void destroy() {
        if(mBannerAd != null){
            mBannerAd.destroyAd();
        }
    }

    public void loadAd(int adPosition) {
        if(isLoadAd()) {
            LogUtil.i("load banner Ad ---" + adPosition);
            // Kept as a string so onAdFailed can echo it to Unity; position 3 is sent as "3".
            mAdPosition = "" + adPosition;
            if(mAdContainer != null){
                // The BannerAd is created once with the manifest banner id and reused on later
                // calls; only loadAd(String, int) replaces it.
                if(mBannerAd == null){
                    mBannerAd = new BannerAd(mActivity, AdUtil.getBannerAd(mActivity));
                    mBannerAd.setAdListener(this);
                }
                View adView = mBannerAd.getAdView();
                // The parent check keeps a reused view from being added a second time, which
                // addView would reject with an exception.
                if (adView != null && adView.getParent() == null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    mAdContainer.addView(adView, layoutParams);
                }
            }
            mBannerAd.loadAd();
        }else {
            LogUtil.i("load banner Ad ---loading=" + mAdPosition);
        }
    }

    public void loadAd(String adId,int gravity) {
        if(isLoadAd()) {
            LogUtil.i("load banner Ad2 ---"+adId);
            // Unlike the int overload, each call discards the previous banner and builds a new one
            // for the given id.
            destroy();
            mAdPosition = adId;
            mBannerAd = new BannerAd(mActivity, mAdPosition);
            mBannerAd.setAdListener(this);
            View adView = mBannerAd.getAdView();
            if (adView != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // 0 pins the banner to the top and 1 to the bottom; any other value leaves the
                // gravity unset.
                if(gravity == 0){
                    layoutParams.gravity = Gravity.TOP;
                }else if(gravity == 1){
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                mAdContainer.addView(adView, layoutParams);
            }
            mBannerAd.loadAd();
        }else {
            LogUtil.i("load banner Ad2 ---loading=" + mAdPosition);
        }
    }

    @Override
    protected void toastLoadingAd() {
    }

    @Override
    public void onAdReady() {
        LogUtil.i("onAdReady");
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

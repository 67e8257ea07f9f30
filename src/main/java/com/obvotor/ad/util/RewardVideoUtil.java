/*
 * Loads a rewarded video, plays it once it is ready and tells Unity when the reward is earned.
 * Each loadAd call checks isLoadAd(), destroys the previous ad and fetches with a 5-second
 * timeout. onAdSuccess leads to playVideo. onReward sends OnShowAdSuccess, and onAdFailed toasts
 * and sends OnShowAdFail, both carrying mAdPosition.
 */
package com.obvotor.ad.util;

import android.app.Activity;

import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.unity3d.player.UnityPlayer;

public class RewardVideoUtil extends AdUtilParent implements IRewardVideoAdListener {
    private RewardVideoAd mRewardVideoAd;

    public RewardVideoUtil(Activity activity) {
        super(activity);
    }

    public void loadAd(int adPosition) {
        if(isLoadAd()) {
            LogUtil.i("loadRewardVideoAd ---"+adPosition);
            destroy();
            mAdPosition = "" + adPosition;
            mRewardVideoAd = new RewardVideoAd(mActivity, AdUtil.getRewardAd(mActivity), this);
            // 5 * 1000l is 5000 milliseconds, passed to the SDK as the fetch timeout.
            RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(5 * 1000l).build();
            mRewardVideoAd.loadAd(params);
        }else {
            LogUtil.i("loadRewardVideoAd ---loading="+ mAdPosition);
        }
    }

    public void loadAd(String adId) {
        if(isLoadAd()) {
            LogUtil.i("loadRewardVideoAd ---"+adId);
            destroy();
            mAdPosition = adId;
            mRewardVideoAd = new RewardVideoAd(mActivity, adId, this);
            RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(5 * 1000l).build();
            mRewardVideoAd.loadAd(params);
        }else {
            LogUtil.i("loadRewardVideoAd ---loading="+ mAdPosition);
        }
    }

    @Override
    protected void toastLoadingAd() {
        // Tells the user an ad is still loading and asks them not to tap repeatedly.
        AdUtil.toast(mActivity, "广告正在加载中，请不要频繁操作。。");
    }

    private void playVideo(){
        // isAdLoading is cleared only when the video is actually shown; if the ad is not ready
        // here, the flag stays set.
        if(mRewardVideoAd.isReady()) {
            isAdLoading = false;
            mRewardVideoAd.showAd();
        }
    }
    @Override
    public void onAdSuccess() {
        playVideo();
    }

    @Override
    public void onAdFailed(String errMsg) {
        LogUtil.i("onAdFailed:errMsg="+(errMsg != null ? errMsg:""));
        isAdLoading = false;
        // Tells the user no ad is available before reporting the failure to Unity.
        AdUtil.toast(mActivity,"暂无广告");
        UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdFail",""+mAdPosition);
    }

    @Override
    public void onAdClick(long l) {

    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayComplete() {

    }

    @Override
    public void onVideoPlayError(String s) {
    }

    @Override
    public void onVideoPlayClose(long l) {

    }

    @Override
    public void onLandingPageOpen() {

    }

    @Override
    public void onLandingPageClose() {

    }

    @Override
    public void onReward(Object... objects) {
        LogUtil.i("onReward");
        UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdSuccess","" + mAdPosition);
    }

    public void destroy() {
        if(mRewardVideoAd!= null) {
            mRewardVideoAd.destroyAd();
        }
    }
}

/*
 * Base of the ad helpers: holds the activity, the Unity callback class name read once through
 * AdUtil, and a flag that lets one load run at a time.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;

public abstract class AdUtilParent {
    protected Activity mActivity;
    protected String mAdPosition = "";
    protected boolean isAdLoading = false;
    protected String unityCallbackName;
    protected Handler mHandler;

    public AdUtilParent(Activity activity) {
        this.mActivity = activity;
        this.unityCallbackName = AdUtil.getUnityCallbackClassName(activity);
    }

    /**
     * Claims the flag, or toasts and refuses while it is set; only subclasses clear it again.
     */
    protected boolean isLoadAd() {
        if (isAdLoading) {
            toastLoadingAd();
            return false;
        }
        isAdLoading = true;
        return true;
    }

    protected abstract void toastLoadingAd();
}

// Stand-in for the OPPO ad SDK: what the banner and interstitial listeners hear.
package com.oppo.mobad.api.listener;

public interface IAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String msg);

    void onAdClick();
}

// Stand-in for the OPPO ad SDK's interstitial ad listener.
package com.oppo.mobad.api.listener;

public interface IInterstitialAdListener extends IAdListener {
}

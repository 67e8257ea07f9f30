// Stand-in for the OPPO ad SDK's banner ad listener.
package com.oppo.mobad.api.listener;

public interface IBannerAdListener extends IAdListener {
}

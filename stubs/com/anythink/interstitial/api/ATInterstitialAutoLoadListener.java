// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

/**
 * Auto-load results per placement. Only onInterstitialAutoLoadFail is ever called.
 */
public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}

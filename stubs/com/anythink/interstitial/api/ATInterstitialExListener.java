// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

/**
 * Load and show events of one ATInterstitial. Only onInterstitialAdLoadFail is ever called.
 */
public interface ATInterstitialExListener extends ATInterstitialAutoEventListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);
}

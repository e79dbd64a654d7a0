// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

/**
 * Load result of ATNative.makeAdRequest(). Only onNativeAdLoadFail is ever called.
 */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}

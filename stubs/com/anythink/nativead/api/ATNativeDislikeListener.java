// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * Close button of a shown native ad.
 */
public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}

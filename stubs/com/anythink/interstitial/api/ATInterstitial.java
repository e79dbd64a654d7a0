// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

/**
 * An interstitial for one placement. load() always ends in onInterstitialAdLoadFail.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Records entering a show scenario; nothing to record here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    // The listeners below would only hear about filled ads, so they are not kept.
    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Fails synchronously with no fill, unlike the SDK, which loads over the network and calls
     * back later.
     */
    public void load() {
        if (listener != null) {
            listener.onInterstitialAdLoadFail(AdError.noFill(placementId));
        }
    }

    /**
     * Fixed false, where the SDK reports whether a loaded ad is waiting.
     */
    public boolean isAdReady() {
        return false;
    }
}

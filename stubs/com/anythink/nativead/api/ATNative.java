// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Native ad loader for one placement. makeAdRequest() always ends in onNativeAdLoadFail and the
 * cache stays empty.
 */
public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Records entering a show scenario; nothing to record here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    // The listeners below would only hear about filled ads, so they are not kept.
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Reports the failure synchronously on the caller's thread before returning, unlike the real
     * SDK, which loads over the network and calls the listener later.
     */
    public void makeAdRequest() {
        if (listener != null) {
            listener.onNativeAdLoadFail(AdError.noFill(placementId));
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo();
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return new ArrayList<>();
    }

    /** Always null: there is never a cached ad. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        return null;
    }
}

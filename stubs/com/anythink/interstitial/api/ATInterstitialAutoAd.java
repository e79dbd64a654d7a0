// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

/**
 * Auto-loading interstitials. Every placement added fails to load, and nothing is ever ready.
 */
public class ATInterstitialAutoAd {
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    /** Sets the listener for later addPlacementId calls; the app passes no placementIds. */
    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        // Only the listener is kept. placementIds is ignored, whereas the SDK would begin
        // auto-loading those placements.
        loadListener = listener;
    }

    public static void addPlacementId(String placementId) {
        if (loadListener != null) {
            loadListener.onInterstitialAutoLoadFail(placementId, AdError.noFill(placementId));
        }
    }

    public static void removePlacementId(String placementId) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    /** Nothing is ready, so nothing is shown and no listener is called. */
    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener eventListener, ATAdRevenueListener revenueListener) {
    }
}

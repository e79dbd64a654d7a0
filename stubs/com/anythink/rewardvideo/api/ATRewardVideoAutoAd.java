// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Auto-loading reward videos. Every placement added fails to load, and nothing is ever ready.
 */
public class ATRewardVideoAutoAd {
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    /** Sets the listener for later addPlacementId calls; the app passes no placementIds. */
    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
    }

    public static void addPlacementId(String placementId) {
        // Fails at once on the caller's thread, unlike the real SDK, which loads over the network
        // and reports later.
        if (loadListener != null) {
            loadListener.onRewardVideoAutoLoadFail(placementId, AdError.noFill(placementId));
        }
    }

    public static void removePlacementId(String placementId) {
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    /** Nothing is ready, so nothing is shown and no listener is called. */
    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener eventListener, ATAdRevenueListener revenueListener) {
    }
}

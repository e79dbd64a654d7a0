// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * A banner container. loadAd() always ends in onBannerFailed and the view stays empty.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records entering a show scenario; nothing to record here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    // The settings below only matter for a filled banner, so they are not kept.
    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setShowConfig(ATShowConfig showConfig) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
    }

    /**
     * Fails at once inside the call with a no-fill error and never adds a view, unlike the SDK,
     * which requests an ad over the network and reports the outcome later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onBannerFailed(AdError.noFill(placementId));
        }
    }

    public void destroy() {
        listener = null;
    }
}

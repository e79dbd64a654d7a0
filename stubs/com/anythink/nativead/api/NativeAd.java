// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

/**
 * A filled native ad. The stand-in has none: ATNative.getNativeAd() always returns null.
 */
public interface NativeAd {
    void setNativeEventListener(ATNativeEventExListener listener);

    void setDislikeCallbackListener(ATNativeDislikeListener listener);

    void setAdRevenueListener(ATAdRevenueListener listener);

    void setAdDownloadListener(ATAppDownloadListener listener);

    /** True for template ads that render themselves; false for self-render ads. */
    boolean isNativeExpress();

    ATNativeMaterial getAdMaterial();

    /** selfRenderView is null for template ads. */
    void renderAdContainer(ATNativeAdView adView, View selfRenderView);

    void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo);

    void onResume();

    void onPause();

    void destory();
}

// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

/**
 * Custom render for native-backed interstitial and banner ads. Nothing fills, so nothing asks it
 * to render and it has no callbacks.
 */
public interface ATNativeAdCustomRender {
}

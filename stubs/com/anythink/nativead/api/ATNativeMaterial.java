// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.nativead.api;

/**
 * The texts of a self-render native ad. Interaction type 1 means an app download.
 */
public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    int getNativeAdInteractionType();
}

// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/**
 * Load, play and reward events of one ATRewardVideoAd. Only onRewardedVideoAdFailed is ever
 * called.
 */
public interface ATRewardVideoExListener extends ATRewardVideoAutoEventListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError adError);
}

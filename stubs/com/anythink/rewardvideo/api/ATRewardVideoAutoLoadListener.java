// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/**
 * Auto-load results per placement. Only onRewardVideoAutoLoadFail is ever called.
 */
public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}

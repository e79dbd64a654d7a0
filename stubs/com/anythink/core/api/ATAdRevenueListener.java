// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}

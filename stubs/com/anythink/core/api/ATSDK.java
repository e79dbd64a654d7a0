// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private ATSDK() {
    }

    /** There is no ad network to set up. */
    public static void init(Context context, String appId, String appKey) {
    }
}

// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

/**
 * Cache status of a placement; nothing is ever cached.
 */
public class ATAdStatusInfo {
    /**
     * Fixed false here, where the SDK reports whether an ad is cached for the placement.
     */
    public boolean isReady() {
        return false;
    }
}

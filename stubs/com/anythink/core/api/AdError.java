// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

/**
 * The error handed to load listeners. The stand-in only ever reports "no fill".
 */
public class AdError {
    private static final String NO_FILL_CODE = "204";

    private final String code;
    private final String desc;
    private final String placementId;

    private AdError(String code, String desc, String placementId) {
        this.code = code;
        this.desc = desc;
        this.placementId = placementId;
    }

    /** The error every load ends with. */
    public static AdError noFill(String placementId) {
        return new AdError(NO_FILL_CODE, "no fill", placementId);
    }

    /** For example "code: 204, msg: no fill, placementId: p1". */
    public String getFullErrorInfo() {
        return "code: " + code + ", msg: " + desc + ", placementId: " + placementId;
    }
}

// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Details of a shown ad. The stand-in never shows one, so it creates none itself.
 */
public class ATAdInfo {
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{extInfo=" + extInfoMap + "}";
    }
}

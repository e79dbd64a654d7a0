/*
 * Holds one advertising configuration as a plain data object: a global on/off flag, an app id and
 * key, a set of per-ad-type enable flags and a set of per-ad-type placement id strings. The two
 * nested holders, PerAdEnabled and PlacementIds, cover the same five ad types, so the flag and the
 * id for a type share one name in both. Nothing here validates or combines the values; every
 * accessor only stores or returns a field.
 */
package com.talvalix.healthyexercise.bean;

public class AdPageInfo {
    /**
     * Only stored; nothing in this class checks it against the per-type flags in per_ad_enabled,
     * so any combined check happens in callers.
     */
    boolean global_enabled;
    String appId;
    String appKey;
    /**
     * Null until set, because no constructor or initializer creates the nested objects.
     */
    PerAdEnabled per_ad_enabled;
    PlacementIds placementIds;

    public boolean isGlobal_enabled() {
        return global_enabled;
    }

    public void setGlobal_enabled(boolean global_enabled) {
        this.global_enabled = global_enabled;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public PerAdEnabled getPer_ad_enabled() {
        return per_ad_enabled;
    }

    public void setPer_ad_enabled(PerAdEnabled per_ad_enabled) {
        this.per_ad_enabled = per_ad_enabled;
    }

    public PlacementIds getPlacementIds() {
        return placementIds;
    }

    public void setPlacementIds(PlacementIds placementIds) {
        this.placementIds = placementIds;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing AdPageInfo instance;
     * each flag reads false until set.
     */
    public class PerAdEnabled{
        boolean splash;
        boolean banner;
        boolean interstitial;
        boolean rewardVideo;
        boolean navite;

        public boolean isNavite() {
            return navite;
        }

        public void setNavite(boolean navite) {
            this.navite = navite;
        }

        public boolean isRewardVideo() {
            return rewardVideo;
        }

        public boolean isInterstitial() {
            return interstitial;
        }

        public boolean isBanner() {
            return banner;
        }

        public boolean isSplash() {
            return splash;
        }

        public void setRewardVideo(boolean rewardVideo) {
            this.rewardVideo = rewardVideo;
        }

        public void setInterstitial(boolean interstitial) {
            this.interstitial = interstitial;
        }

        public void setBanner(boolean banner) {
            this.banner = banner;
        }

        public void setSplash(boolean splash) {
            this.splash = splash;
        }
    }

    /**
     * Also a non-static inner class; each id is a String that stays null until set, so its getter
     * returns null for any unconfigured ad type.
     */
    public class PlacementIds {
        String splash;
        String banner;
        String interstitial;
        String rewardVideo;
        String navite;

        public String getNavite() {
            return navite;
        }

        public void setNavite(String navite) {
            this.navite = navite;
        }

        public String getRewardVideo() {
            return rewardVideo;
        }

        public void setRewardVideo(String rewardVideo) {
            this.rewardVideo = rewardVideo;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public void setInterstitial(String interstitial) {
            this.interstitial = interstitial;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }
    }
}

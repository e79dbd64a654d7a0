/*
 * On start, this application keeps itself as a process-wide instance and initialises SPUtils. It
 * reads four server base URLs from system properties, with fallbacks, and parses
 * res/raw/ad_config.json into an AdPageInfo. The placement IDs from that config are copied into
 * public static fields once. isShowAd reads the held AdPageInfo on every call, so replacing that
 * object later changes the switches but not the static IDs. getInstance returns null until
 * onCreate has run.
 */
package com.talvalix.healthyexercise;

import android.app.Application;

import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.SPUtils;
import com.talvalix.healthyexercise.bean.AdPageInfo;

import java.io.InputStream;
import java.util.Scanner;

public class LCAppcation extends Application {
    /**
     * Set in onCreate; null before the application has been created.
     */
    private static LCAppcation instance;

    /**
     * Copied from the config's placementIds in onCreate, as are the three below; all four stay
     * null when the config fails to load or has no placementIds block.
     */
    public static String naviteAdId;
    public static String interstitialAdId;
    public static String rewardVideoAdId;
    public static String bannerAdId;

    /**
     * Server addresses, each read once at start from a system property of the same name.
     */
    public static String webUrl;
    public static String bfrUrl;
    public static String waterUrl;
    public static String feedbackUrl;

    private AdPageInfo adPageInfo;

    public static LCAppcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this);

        // The property names are dotted (web.url, bfr.url, water.url, feedback.url), not the field
        // names. A property set before the application starts replaces the fallback, as the test
        // runner does.
        webUrl = System.getProperty("web.url", "http://203.0.113.10");
        bfrUrl = System.getProperty("bfr.url", "http://203.0.113.10:8098");
        waterUrl = System.getProperty("water.url", "http://203.0.113.10:8099");
        feedbackUrl = System.getProperty("feedback.url", "https://test.example");

        // 广告配置随应用发布，在 res/raw/ad_config.json
        try (InputStream in = getResources().openRawResource(R.raw.ad_config);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The \A delimiter makes next() return the whole stream as one token. Any failure is
            // only logged, including an empty resource, for which next() throws. adPageInfo then
            // stays null and every ad switch reads false.
            adPageInfo = JsonUtil.fromJson(scanner.next(), AdPageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adPageInfo != null && adPageInfo.getPlacementIds() != null) {
            naviteAdId = adPageInfo.getPlacementIds().getNavite();
            interstitialAdId = adPageInfo.getPlacementIds().getInterstitial();
            rewardVideoAdId = adPageInfo.getPlacementIds().getRewardVideo();
            bannerAdId = adPageInfo.getPlacementIds().getBanner();
        }
    }

    public AdPageInfo getAdPageInfo() {
        return adPageInfo;
    }

    /**
     * type: 0 开屏, 1 横幅, 2 插屏, 3 激励视频, 4 原生. True only when the global switch and that
     * type's switch are both on.
     */
    public boolean isShowAd(int type) {
        // A null per_ad_enabled block also returns false, and any type outside 0–4 falls to the
        // default branch, which is false.
        if (adPageInfo == null || !adPageInfo.isGlobal_enabled() || adPageInfo.getPer_ad_enabled() == null) {
            return false;
        }
        AdPageInfo.PerAdEnabled enabled = adPageInfo.getPer_ad_enabled();
        switch (type) {
            case 0:
                return enabled.isSplash();
            case 1:
                return enabled.isBanner();
            case 2:
                return enabled.isInterstitial();
            case 3:
                return enabled.isRewardVideo();
            case 4:
                return enabled.isNavite();
            default:
                return false;
        }
    }
}

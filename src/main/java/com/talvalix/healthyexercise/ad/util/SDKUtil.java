/*
 * Initialises the ATSDK at most once per process, taking appId and appKey from the AdPageInfo that
 * LCAppcation loaded.
 */
package com.talvalix.healthyexercise.ad.util;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.bean.AdPageInfo;

/**
 * 广告SDK初始化
 */
public class SDKUtil {
    private static final String TAG = "SDKUtil";
    // 只初始化一次
    private static boolean sInited = false;

    /**
     * synchronized makes the check and the set one step, so two threads cannot both reach
     * ATSDK.init.
     */
    public static synchronized void initSDK(Context context) {
        if (sInited) {
            return;
        }
        LCAppcation app = LCAppcation.getInstance();
        AdPageInfo adPageInfo = app != null ? app.getAdPageInfo() : null;
        // Without the ad config there is no appId/appKey; a later call may try again.
        if (adPageInfo == null) {
            Log.i(TAG, "initSDK skipped: no ad config");
            return;
        }
        ATSDK.init(context, adPageInfo.getAppId(), adPageInfo.getAppKey());
        sInited = true;
        Log.i(TAG, "initSDK appId:" + adPageInfo.getAppId());
    }
}

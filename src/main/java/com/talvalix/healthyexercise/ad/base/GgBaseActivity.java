/*
 * Holds shared ad listener classes as static nested types; the private constructor stops anyone
 * creating the outer class. The status and revenue listeners only write adInfo and any error to
 * the log, so they change no app state.
 */
package com.talvalix.healthyexercise.ad.base;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.AdError;

/**
 * 各广告页面共用的监听器，只使用下面的静态内部类。
 */
public class GgBaseActivity {
    /**
     * One tag for all the nested classes, so their lines can be filtered together.
     */
    private static final String TAG = "GgBaseActivity";

    private GgBaseActivity() {
    }

    /**
     * 广告源状态监听，只打印日志
     */
    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoadFilled: " + adInfo);
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            // A null adError is logged as null rather than dereferenced.
            Log.i(TAG, "onAdSourceLoadFail: " + adInfo
                    + " error: " + (adError != null ? adError.getFullErrorInfo() : null));
        }
    }

    /**
     * 广告收益监听，只打印日志
     */
    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
            Log.i(TAG, "onAdRevenuePaid: " + adInfo);
        }
    }

    /**
     * 插屏、横幅使用原生广告时的自渲染配置
     */
    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        public NativeAdCustomRender(Context context) {
        }
    }
}

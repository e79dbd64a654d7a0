/*
 * Drives a body-fat query screen. The user fills in height, weight, age and gender through
 * dialogs, and the values are posted as JSON to a server whose reply fills the result views and a
 * progress view. TopOn (AnyThink SDK) ads run around this flow, each behind its own `isShowAd`
 * gate. An interstitial is scheduled when the screen is set up and again after each field is
 * confirmed. A native ad is loaded and rendered into a container from `setData`. A reward video
 * can stand in front of the query, so the query then runs only from the video's close callback,
 * after a play-end callback has set a shared flag. `onDestroy` releases the native ad, clears SDK
 * listeners and removes the auto-load placements recorded in two maps.
 */
package com.talvalix.healthyexercise.fragment.home;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.ToastUtil;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;
import com.talvalix.healthyexercise.ad.util.SelfRenderViewUtil;
import com.talvalix.healthyexercise.bean.BfrBean;
import com.talvalix.healthyexercise.dialog.DrinkBottomSheetDialog;
import com.talvalix.healthyexercise.dialog.GenderPickerDialog;
import com.talvalix.healthyexercise.view.BodyProgressView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The base class calls `setLayout`, `setView`, `setData` and `setClick`. Fields bound in `setView`
 * are used by every later handler, so that binding has to come first.
 */
public class BFRActivity extends BaseActivity {
    private static final String TAG = "BFRActivity";
    private ImageView ivBack;
    private LinearLayout llHeight, llWeight, llAge, llGender;
    /**
     * The four result views are bound to ids `tv_one` to `tv_four` and receive the reply's bfr,
     * normbfr, idealweight and normweight values in that order.
     */
    private TextView tvHeight, tvWeight, tvAge, tvGender, tvQuery, tvBfr, tvNormBfr, tvIdealWeight, tvNormWeight;
    private BodyProgressView bodyProgressView;

    /**
     * All four fields start at 0. `query` rejects 0 for height, weight and age, but gender is
     * never checked, so an unchosen gender is sent as 0, the value that also displays the first
     * gender label.
     */
    private int height, weight, age, gender;
    /**
     * Both layouts become visible only after a successful query reply.
     */
    private LinearLayout llBfr, llDes;

    /**
     * The native ad container. It is emptied and hidden when the ad is destroyed, and shown again
     * after a new ad is prepared.
     */
    private ATNativeView mATNativeView;
    /**
     * Used only for ads that are not express: material is bound into this view, which is then
     * rendered inside the container.
     */
    private View mSelfRenderView;
    // TopOn ATNative
    private ATNative mATNative;
    // TopOn NativeAd
    private NativeAd mNativeAd;
    /**
     * Replaced by a new instance each time `initCpInterstitialAd` runs, so it refers to the most
     * recent one created. The delayed show tasks dereference it, so it must be set before they
     * run.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Created only when the reward-video gate is open and the query button is tapped.
     * `isJlAdReady` does nothing while it is still null.
     */
    private ATRewardVideoAd mRewardVideoAd;

    // set when the auto-loaded reward video has played to the end
    private boolean onRewardedVideoAdPlayEnd = false;
    /**
     * Keys are reward-video placement ids registered for auto-loading, and the Boolean value is
     * always true. Only the keys are read, in `onDestroy`, to remove the placements. Registering
     * the same id again overwrites the entry, so it stays single.
     */
    private final Map<String, Boolean> mJlAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Same scheme as the reward-video map, for interstitial placement ids added by
     * `initCpAutoLoad`.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();

    @Override
    protected int setLayout() {
        // The view ids looked up in `setView` must exist in this layout.
        return R.layout.activity_bfractivity;
    }

    @Override
    protected void setView() {
        // Every view is looked up once here. The click handlers, the native ad code and the query
        // callback all rely on these fields being set.
        ivBack = fvbi(R.id.iv_back);
        llHeight = fvbi(R.id.ll_height);
        llWeight = fvbi(R.id.ll_weight);
        llAge = fvbi(R.id.ll_age);
        llGender = fvbi(R.id.ll_gender);
        llBfr = fvbi(R.id.ll_bfr);
        llDes = fvbi(R.id.ll_bfr_des);
        tvHeight = fvbi(R.id.tv_height);
        tvWeight = fvbi(R.id.tv_weight);
        tvAge = fvbi(R.id.tv_age);
        tvGender = fvbi(R.id.tv_gender);
        tvQuery = fvbi(R.id.tv_query);
        tvBfr = fvbi(R.id.tv_one);
        tvNormBfr = fvbi(R.id.tv_two);
        tvIdealWeight = fvbi(R.id.tv_tree);
        tvNormWeight = fvbi(R.id.tv_four);
        bodyProgressView = fvbi(R.id.progress_bfr);
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);

        // Interstitial flow: create the ad object, register its placement for auto-loading, then
        // check readiness after a delay. `initCpInterstitialAd` must run first because the delayed
        // task reads `mInterstitialAd`.
        if (LCAppcation.getInstance().isShowAd(2)) {
            initCpInterstitialAd();
            initCpAutoLoad(); //自动重载
            // The readiness result is not kept here. The real check happens inside the delayed
            // task.
            isCpAdReady();
            //延迟2s,保证缓存加载完毕
            new Handler().postDelayed(() -> {
                // The scenario is entered just before the readiness check. Its id matches the one
                // `getCpATShowConfig` builds, so entry and show count toward the same scene.
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                // Readiness is read from the instance created above, while the show goes through
                // the auto-load API for the same placement id. If the ad is not ready after 2 s,
                // nothing is shown and no retry is scheduled.
                if (mInterstitialAd.isAdReady())
                    showCpAd();
            }, 2000);
        }
    }

    @Override
    protected void setData() {
        // Native ad flow, behind its own gate. The native object is created, a request is sent
        // with a computed size, and after 2 s the ad is shown if the cache holds one.
        if (LCAppcation.getInstance().isShowAd(4)) {
            initYsATNativeAd(LCAppcation.naviteAdId);
            // `getWidth` returns 0 before the first layout pass, and that is likely when `setData`
            // runs, so the screen width in pixels is used instead.
            int adWidth = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() : getResources().getDisplayMetrics().widthPixels;
            // The ad is sized 4:3: for a 1080 px width, 1080 * 3 / 4 = 810 px high.
            int adHeight = adWidth * 3 / 4;
            // Needs `mATNative` from the previous line. The request is asynchronous, which is why
            // showing waits on the delayed task below.
            loadYsAd(adWidth, adHeight);
            // Called here only for the cache details it logs. The return value is ignored.
            isYsAdReady();
            // After 2 s the scenario is entered and the ad is shown only if ready. A load that
            // finishes later is never shown by this screen.
            new Handler().postDelayed(() -> {
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isYsAdReady()) {
                    showYsAd();
                }
            }, 2000);
        }
    }

    @Override
    protected void setClick() {
        // The back arrow just closes the activity, and `onDestroy` then releases the ads.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each of the three number fields opens the same dialog type with its own title.
        // Confirming schedules an interstitial, when gated on, and stores the value.
        llHeight.setOnClickListener(v -> {
            DrinkBottomSheetDialog dialog = DrinkBottomSheetDialog.newInstance("身高(cm)");
            // `h` is the number returned by the dialog. It is stored whether or not an ad is
            // scheduled, because the ad only runs 2 s later on the handler.
            dialog.setOnConfirmListener(h -> {
                if (LCAppcation.getInstance().isShowAd(2)) {
                    // Each confirmation creates a fresh interstitial object and registers the
                    // placement again. The map entry is overwritten rather than duplicated.
                    initCpInterstitialAd();
                    initCpAutoLoad(); //自动重载
                    isCpAdReady();
                    //延迟2s,保证缓存加载完毕
                    new Handler().postDelayed(() -> {
                        ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                        if (mInterstitialAd.isAdReady())
                            showCpAd();
                    }, 2000);
                }
                // This is the value `query` sends. The label shows the same number so the user can
                // see what will be submitted.
                this.height = h;
                tvHeight.setText(String.valueOf(h));
            });
            // The dialog is added through the fragment manager, so it is shown over this activity.
            dialog.show(getSupportFragmentManager(), "height_dialog");
        });

        llWeight.setOnClickListener(v -> {
            DrinkBottomSheetDialog dialog = DrinkBottomSheetDialog.newInstance("体重(kg)");
            // Same sequence as the height field: optional interstitial after 2 s, then the weight
            // is stored and displayed.
            dialog.setOnConfirmListener(w -> {
                if (LCAppcation.getInstance().isShowAd(2)) {
                    initCpInterstitialAd();
                    initCpAutoLoad(); //自动重载
                    isCpAdReady();
                    //延迟2s,保证缓存加载完毕
                    new Handler().postDelayed(() -> {
                        ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                        if (mInterstitialAd.isAdReady())
                            showCpAd();
                    }, 2000);
                }
                // Read by `query`, which refuses to send until it is above 0.
                this.weight = w;
                tvWeight.setText(String.valueOf(w));
            });
            dialog.show(getSupportFragmentManager(), "height_dialog");
        });

        llAge.setOnClickListener(v -> {
            DrinkBottomSheetDialog dialog = DrinkBottomSheetDialog.newInstance("年龄");
            // Same sequence for age.
            dialog.setOnConfirmListener(a -> {
                if (LCAppcation.getInstance().isShowAd(2)) {
                    initCpInterstitialAd();
                    initCpAutoLoad(); //自动重载
                    isCpAdReady();
                    //延迟2s,保证缓存加载完毕
                    new Handler().postDelayed(() -> {
                        ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                        if (mInterstitialAd.isAdReady())
                            showCpAd();
                    }, 2000);
                }
                // Read by `query`, which also requires it to be above 0.
                this.age = a;
                tvAge.setText(String.valueOf(a));
            });
            dialog.show(getSupportFragmentManager(), "height_dialog");
        });

        llGender.setOnClickListener(v -> {
            // Unlike the number fields, gender is picked through a static helper that takes this
            // activity and a callback with the chosen value.
            GenderPickerDialog.show(this, g -> {
                if (LCAppcation.getInstance().isShowAd(2)) {
                    initCpInterstitialAd();
                    initCpAutoLoad(); //自动重载
                    isCpAdReady();
                    //延迟2s,保证缓存加载完毕
                    new Handler().postDelayed(() -> {
                        ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                        if (mInterstitialAd.isAdReady())
                            showCpAd();
                    }, 2000);
                }
                // Stored as given and sent as the `sex` parameter without validation.
                this.gender = g;
                // 0 shows the first label and any other value shows the second.
                tvGender.setText(g == 0 ? "男" : "女");
            });
        });

        // With the reward-video gate on, the tap only starts the video, and `query` later runs
        // from `autoJlEventListener` after the video is closed. With the gate off, the query runs
        // at once.
        tvQuery.setOnClickListener(v -> {
            if (LCAppcation.getInstance().isShowAd(3)) {
                // Order matters: the placement is registered for auto-loading, then
                // `mRewardVideoAd` is created so that `isJlAdReady` does not return early.
                initJlAutoLoad();
                initJlRewardVideoAd(LCAppcation.rewardVideoAdId);
                isJlAdReady();
                // Waits 1 s, shorter than the interstitial delay. If no video is ready by then,
                // nothing is shown and the query does not run until the button is tapped again.
                new Handler().postDelayed(() -> {
                    // Scene statistics
                    ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, "reward_video_ad_show_1");
                    // Readiness is checked through the auto-load API, matching how `showJlAd`
                    // displays the video.
                    if (ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId)) {
                        showJlAd();
                    }
                }, 1000);
            } else query();
        });
    }

    /**
     * Sends the stored inputs only when height, weight and age are all positive, otherwise it
     * shows a prompt. Each number is turned into a string by concatenation, so height 170, weight
     * 65, age 30 and gender 0 produce a JSON object with the string values "170", "65", "30" and
     * "0".
     */
    private void query() {
        if (height > 0 && weight > 0 && age > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("height", "" + height);
            params.put("weight", "" + weight);
            params.put("age", "" + age);
            params.put("sex", "" + gender);
            // The request is a POST to the configured base URL plus a fixed path, with the JSON
            // map as its body. The callback parses the reply into `BfrBean`.
            HttpBuiler.postString(LCAppcation.bfrUrl + "/h5/demo/bfrsum/query")
                    .content(JsonUtil.toJson(params))
                    .build()
                    .execute(new GenericsCallback<BfrBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onResponse(BfrBean result, int id) {
                            // The views change only when the reply code is 200 and data is
                            // present. Any other reply leaves the screen as it was, with no
                            // message.
                            if (result.getCode() == 200 && result.getData() != null) {
                                // Hiding the query button means a successful result cannot be
                                // queried again from this screen instance.
                                tvQuery.setVisibility(View.GONE);
                                tvBfr.setText(result.getData().getBfr());
                                tvNormBfr.setText(result.getData().getNormbfr());
                                tvIdealWeight.setText(result.getData().getIdealweight());
                                tvNormWeight.setText(result.getData().getNormweight());
                                llBfr.setVisibility(View.VISIBLE);
                                llDes.setVisibility(View.VISIBLE);
                                // The progress view shows the same bfr string as the first result
                                // view, plus the reply's healthy label.
                                bodyProgressView.setStepText(result.getData().getBfr());
                                bodyProgressView.setLabelText(result.getData().getHealthy());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Called when the request or its parsing fails. The toast asks the
                            // user to check the network.
                            ToastUtil.showShortToast("查询失败，请检查网络");
                        }
                    });
        } else {
            // Reached when any of height, weight or age is still 0.
            ToastUtil.showShortToast("请输入身高、体重、年龄");
        }
    }

    @Override
    public void onResume() {
        // The current native ad gets the resume event before the base class handles it. There is
        // nothing to forward when no ad has been shown.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The pause event is forwarded the same way as resume, guarded by the same null check.
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The native ad is destroyed first. The listeners are then cleared so the SDK objects stop
        // calling back into this finished activity.
        super.onDestroy();
        destroyYsAd();
        //destroy
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }

        //destory all auto reload placementids
        for (Map.Entry<String, Boolean> next : mCpAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(next.getKey());
        }
        // Only the latest interstitial instance is reachable here, because each
        // `initCpInterstitialAd` call replaced the field.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }

        //destory all auto reload placementids
        for (Map.Entry<String, Boolean> next : mJlAutoLoadPlacementIdMap.entrySet()) {
            ATRewardVideoAutoAd.removePlacementId(next.getKey());
        }

        // Null when the query button was never tapped with the reward-video gate on.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * The scenario id is the same one entered just before `showYsAd` is called, so entry and
     * display fall under one scene.
     */
    private ATShowConfig getYsATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();

        //设置场景ID,没有可不设置
        String scene = "native_ad_show_1";
        builder.scenarioId(scene);

        //设置自定义广告展示场景，没有可不设置
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    // Close the native ad panel
    private void exitYsNativePanel() {
        //destroy TopOn Native Ad
        destroyYsAd();
    }

    //destroy TopOn Native Ad
    public void destroyYsAd() {
        // This acts only once an ad has been shown. The container is emptied and hidden before the
        // ad is destroyed, so no view is left pointing at a destroyed ad. The reference is dropped
        // too, so the destroyed ad gets no further lifecycle calls.
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    /**
     * The SDK is initialised before the request. The pixel size reaches the SDK through local
     * extra keys `key_width` and `key_height`. `makeAdRequest` returns at once, and the outcome
     * arrives on the network listener set in `initYsATNativeAd`.
     */
    private void loadYsAd(int w, int h) {
        SDKUtil.initSDK(this);
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localExtra = new HashMap<>();
        /**
         * Setup the default width and height of the native ad view in pixels
         */
        localExtra.put("key_width", w);
        localExtra.put("key_height", h);
        mATNative.setLocalExtra(localExtra);
        mATNative.makeAdRequest();
    }

    /**
     * A new native object is created for the given placement. Its load callbacks only pass
     * messages to `printLogOnUI`, so showing is driven by the delayed readiness check instead.
     */
    private void initYsATNativeAd(String placement_id) {
        mATNative = new ATNative(this, placement_id, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }
        });

        //set AdSourceStatusListener
        mATNative.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());

    }

    /**
     * Returns the SDK's readiness flag and logs each cached ad. A null cache list is logged as
     * size 0 and skipped.
     */
    private boolean isYsAdReady() {
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);

        //check valid ads
        List<ATAdInfo> list = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (list != null ? list.size() : 0));
        if (list != null) {
            for (ATAdInfo atAdInfo : list) {
                Log.i(TAG, "\nCahce detail:" + atAdInfo.toString());
            }
        }
        return isReady;
    }

    /**
     * Takes a cached ad under the show config. When one is returned, it replaces any ad on screen,
     * gets event, dislike and optional download listeners, is rendered into the container, and is
     * prepared and made visible. When none is returned, the screen is left unchanged.
     */
    private void showYsAd() {
        //get Native Ad
        NativeAd nativeAd = mATNative.getNativeAd(getYsATShowConfig());
        if (nativeAd != null) {
            // The previous ad is destroyed before the field is overwritten, so at most one live
            // native ad is held.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            // The revenue listener is attached before rendering so that impressions during
            // rendering are covered.
            nativeAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean status) {
                    printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Impressions are passed to `MainActivity.reportInfo`, the same call the
                    // interstitial uses on show and the reward video uses on play start.
                    MainActivity.reportInfo(entity);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    printLogOnUI("onAdVideoEnd");

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    // Tapping close destroys the ad and hides the container through `destroyYsAd`.
                    exitYsNativePanel();
                }
            });

            // Any views from an earlier render are removed, so the new ad is not stacked on top of
            // them.
            mATNativeView.removeAllViews();

            // A prepare-info object is always created for self-render binding, and it is passed to
            // `prepare` later. Express ads do not fill it.
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                nativePrepareInfo = new ATNativePrepareExInfo();
                //Render express ads directly, otherwise bind the self-render view first
                if (nativeAd.isNativeExpress()) {
                    nativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    // The helper fills `mSelfRenderView` from the ad material and records views
                    // such as the call-to-action in `nativePrepareInfo`.
                    SelfRenderViewUtil.bindSelfRenderView(this, nativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                    nativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                // Exceptions thrown while rendering are only printed, and the code goes on to
                // prepare and show the container.
                e.printStackTrace();
            }

            // A download listener is attached only for self-render ads whose material reports
            // interaction type 1.
            if (!nativeAd.isNativeExpress() && nativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                // Needs a call-to-action view recorded by `bindSelfRenderView` that is a
                // `TextView`, since its text is rewritten to follow the download.
                if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                    TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();

                    // Each callback posts its update with `runOnUiThread`, so the `TextView` is
                    // changed on the main thread whichever thread the SDK calls from.
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(final ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Start and progress updates both set the same label, and a
                                    // pause switches it to a different one.
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadPause(ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo entity, final long totalBytes, final String fileName, final String appName) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Finish, failure and install each set their own label, so the
                                    // button reflects the latest download state.
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFail(ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onInstalled(ATAdInfo entity, final String fileName, final String appName) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("打开应用");
                                    printLogOnUI("onInstalled appName:" + appName);
                                }
                            });

                        }
                    });
                }
            }

            //put view into ATNativeView and call prepare
            nativeAd.prepare(mATNativeView, nativePrepareInfo);

            // The container is made visible only after `prepare`, and `destroyYsAd` hides it
            // again.
            mATNativeView.setVisibility(View.VISIBLE);

        } else {
            // Reached when `getNativeAd` returns null. Nothing is rendered and any ad already
            // shown stays in place.
            printLogOnUI("this placement no cache!");
        }
    }


    //cp
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError errorCode) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + errorCode.getFullErrorInfo());
        }
    };

    /**
     * Passed to `ATInterstitialAutoAd.show`, so these callbacks belong to the interstitials this
     * screen shows. Only the show callback does more than log, reporting the ad info.
     */
    private final ATInterstitialAutoEventListener autoCpEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Reports each interstitial impression through `MainActivity.reportInfo`.
            MainActivity.reportInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError errorCode) {
            Log.i(TAG, "onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
        }
    };

    /**
     * Builds a new interstitial object for the configured placement with revenue, event and
     * source-status listeners. The event listener only logs. Display goes through the auto-load
     * API, not through this object.
     */
    private void initCpInterstitialAd() {
        //Interstitial Ad
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);

        //set AdRevenueListener
        mInterstitialAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());

        // These callbacks are tied to this instance and are cleared in `onDestroy` only for the
        // last instance created.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError errorCode) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + errorCode.getFullErrorInfo());
            }
        });

        //set AdSourceStatusListener
        mInterstitialAd.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * The auto-load API is initialised with this listener and the placement is registered.
     * Recording the id in the map is what lets `onDestroy` remove it later.
     */
    private void initCpAutoLoad() {
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        mCpAutoLoadPlacementIdMap.put(LCAppcation.interstitialAdId, true);
        ATInterstitialAutoAd.addPlacementId(LCAppcation.interstitialAdId);
    }

    //Init Show Config
    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();

        //设置场景ID,没有可不设置
        String scene = "interstitial_ad_show_1";
        builder.scenarioId(scene);

        //设置自定义广告展示场景，没有可不设置
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }


    //load interstitial ad
    private void loadCpAd() {
        SDKUtil.initSDK(this);

        // Returns without loading when `initCpInterstitialAd` has not created the object yet.
        if (mInterstitialAd == null) {
            return;
        }
        HashMap<String, Object> localExtra = new HashMap<>();
        //if use NativeAd to interstitial..
        mInterstitialAd.setNativeAdCustomRender(new GgBaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(localExtra);

        //load interstitial ad
        mInterstitialAd.load();
    }


    //check ad ready
    private void isCpAdReady() {
        // Asks the auto-load API whether the configured interstitial placement has an ad cached.
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }


    //show interstitial ad
    private void showCpAd() {
        ATInterstitialAutoAd.show(this, LCAppcation.interstitialAdId, getCpATShowConfig(),
                autoCpEventListener, new GgBaseActivity.AdRevenueListenerImpl());
    }

    /**
     * Builds a reward-video object whose listener only logs and prints reward details. The query
     * is not run from here but from `autoJlEventListener`, which receives the callbacks of the
     * auto-load show.
     */
    private void initJlRewardVideoAd(String placementId) {
        mRewardVideoAd = new ATRewardVideoAd(this, placementId);

        //set AdRevenueListener
        mRewardVideoAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());

        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + adInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo entity) {
                Log.i(TAG, "onAgainReward:\n" + entity.toString());
                // Reward details for the replay reward are read from the ad's extra info and
                // logged entry by entry.
                BFRActivity.printJlRewardInfo("onAgainReward rewardInfo", entity);
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onAgainRewardFailed:\n" + entity.toString());
                BFRActivity.printJlRewardInfo("onAgainRewardFailed rewardInfo", entity);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:\n" + entity.toString());

                BFRActivity.printJlRewardInfo("onReward rewardInfo", entity);
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onRewardFailed:\n" + entity.toString());

                BFRActivity.printJlRewardInfo("onRewardFailed rewardInfo", entity);
            }
        });

        //set AdSourceStatusListener
        mRewardVideoAd.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Registers the reward-video placement for auto-loading with `autoJlLoadListener` and records
     * the id so `onDestroy` can remove it. Registering again overwrites the single map entry.
     */
    private void initJlAutoLoad() {
        ATRewardVideoAutoAd.init(this, null, autoJlLoadListener);
        mJlAutoLoadPlacementIdMap.put(LCAppcation.rewardVideoAdId, true);
        ATRewardVideoAutoAd.addPlacementId(LCAppcation.rewardVideoAdId);
    }

    /**
     * Initialises the SDK and, when the object exists, sets fixed user fields in the local extra
     * before loading.
     */
    private void loadJlAd() {
        SDKUtil.initSDK(this);

        if (mRewardVideoAd == null) {
            return;
        }

        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("user_id", "test_userid_001");
        localExtra.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localExtra);
        mRewardVideoAd.load();
    }

    private void isJlAdReady() {
        // Returns early until `initJlRewardVideoAd` has set the field, so in the click handler
        // that method must run first.
        if (mRewardVideoAd == null) {
            return;
        }
        // Readiness is read from the auto-load API for the configured placement, and the value is
        // not returned.
        ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);
    }

    /**
     * Showing with `autoJlEventListener` is what links the video to the query. Its play-end and
     * close callbacks decide whether `query` runs.
     */
    private void showJlAd() {
        ATRewardVideoAutoAd.show(this, LCAppcation.rewardVideoAdId, getJlATShowConfig(),
                autoJlEventListener, new GgBaseActivity.AdRevenueListenerImpl());
    }

    /**
     * The scenario id matches the one entered before the readiness check in the click handler.
     */
    private ATShowConfig getJlATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();

        //setting scenario ID. doesn't matter if you don't set the scenario ID.
        String scene = "reward_video_ad_show_1";
        builder.scenarioId(scene);
        //Set customized ads to show scenarios.
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * auto load listener
     */
    public final ATRewardVideoAutoLoadListener autoJlLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            // Uses the configured reward placement rather than the `placementId` argument. Only
            // that one id is registered here, so the two match.
            String rewardPlacementId = LCAppcation.rewardVideoAdId;
            BFRActivity.initJlPlacementIdLocalExtra(rewardPlacementId);

            Log.i(TAG, "PlacementId:" + rewardPlacementId + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError errorCode) {
            // Failures are only logged, and nothing is shown to the user.
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + errorCode.getFullErrorInfo());
        }
    };

    /**
     * show entity is automaticatly loaded, callback listener
     */
    final ATRewardVideoAutoEventListener autoJlEventListener = new ATRewardVideoAutoEventListener() {

        /**
         * Callback for video ad play start
         */
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            // Play start is the point where the reward video's ad info is reported.
            MainActivity.reportInfo(entity);
        }

        /**
         * Callback for video ad play end
         */
        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd1:\n" + entity.toString());
            // Set on every play end and consumed by the close callback, which makes play-end
            // followed by close the condition for running the query.
            onRewardedVideoAdPlayEnd = true;
        }

        /**
         * Callback for video ad play failed
         */
        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
            // A playback failure does not set the flag, so closing afterwards does not run the
            // query.
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
        }

        /**
         * Callback for video ad closed; runs the query once the video has been watched to the end
         */
        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            // The query only runs when the reward video was watched to the end. The flag is set in
            // onRewardedVideoAdPlayEnd above and cleared here, so closing a later video before it
            // finishes leaves the form without a result.
            if (onRewardedVideoAdPlayEnd) {
                onRewardedVideoAdPlayEnd = false;
                query();
            }
        }

        /**
         * Callback for video ad click
         */
        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
        }

        /**
         * Callback for video ad  an award
         */
        @Override
        public void onReward(ATAdInfo entity) {
            Log.e(TAG, "onReward:\n" + entity.toString());

            // The reward itself does not trigger the query; only play end followed by close does.
            BFRActivity.printJlRewardInfo("onReward rewardInfo", entity);
        }

        /**
         * Callback for video ad failed to be awarded
         */
        @Override
        public void onRewardFailed(ATAdInfo entity) {
            Log.e(TAG, "onRewardFailed:\n" + entity.toString());

            BFRActivity.printJlRewardInfo("onRewardFailed rewardInfo", entity);
        }

        /**
         * Callback for DeepLink or Jump
         */
        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        /**
         * The Callback callback of the download of the app download bottom dialog box
         */
        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }


        //rewarded video ad again
        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + entity.toString() + "｜error：" + errorCode.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo entity) {
            Log.i(TAG, "onAgainReward:\n" + entity.toString());
            // Replay rewards are logged like normal rewards and do not affect the query flag.
            BFRActivity.printJlRewardInfo("onAgainReward rewardInfo", entity);
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo entity) {
            Log.i(TAG, "onAgainRewardFailed:\n" + entity.toString());
            BFRActivity.printJlRewardInfo("onAgainRewardFailed rewardInfo", entity);
        }
    };

    /**
     * auto load init
     * set local extra before auto load
     */
    public static void initJlPlacementIdLocalExtra(String placementId) {

        String userData = "test_userdata_001" + "_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("user_id", "test_userid_001");
        localExtra.put("user_custom_data", userData);
        Log.i(TAG, "Set PlacementId:" + placementId + ": UserId:test_userid_001"
                + "| userdata:" + userData);
        ATRewardVideoAutoAd.setLocalExtra(placementId, localExtra);
    }

    /**
     * Logs each key and value of the `at_reward_info` entry in the ad's extra info. A null extra
     * map, a missing entry or a value that is not a `Map` logs nothing. The cast is unchecked, so
     * the keys are assumed to be strings.
     */
    private static void printJlRewardInfo(String title, ATAdInfo entity) {
        Map<String, Object> extInfoMap = entity.getExtInfoMap();
        if (extInfoMap != null) {
            Object atRewardInfo = extInfoMap.get("at_reward_info");
            if (atRewardInfo instanceof Map) {
                Map<String, Object> rewardInfos = (Map<String, Object>) atRewardInfo;
                Iterator<Map.Entry<String, Object>> iterator = rewardInfos.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    String key = next.getKey();
                    Object value = next.getValue();
                    Log.e(TAG, title + ": key=" + key + ", value=" + value);
                }
            }
        }
    }

    protected void printLogOnUI(String log) {

    }
}

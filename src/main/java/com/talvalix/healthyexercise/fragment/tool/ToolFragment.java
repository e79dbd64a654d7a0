/*
 * Shows a grid of tool entries that each open a web page, and can place one native ad below them.
 * initView binds the entry labels and the two ad views, and initClick makes each label open
 * WebActivity with a URL and title. initData checks whether ads are on and, if so, creates the ad
 * loader, requests an ad sized to the container and posts a check two seconds later that shows the
 * ad if one is cached. showAd renders either a self-rendered or a template ad into the container
 * and attaches event, close and download listeners. The lifecycle methods pass pause and resume to
 * the shown ad, and teardown destroys it and detaches the loader's listeners.
 */
package com.talvalix.healthyexercise.fragment.tool;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseFragment;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;
import com.talvalix.healthyexercise.ad.util.SelfRenderViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolFragment extends BaseFragment {

    /**
     * Ten tool entry labels, each bound once in initView and given a click handler in initClick.
     */
    TextView tvBfr, tvBmi, tvObd, tvNumberplate,tvViolation,tvNutrition,tvRecipe,tvAmount,tvCharacter,tvAllusions;

    @Override
    protected int setLayout() {
        return R.layout.fragment_tool;
    }

    /**
     * Used only for the delayed show posted in initData; onDestroy clears its pending callbacks.
     */
    private final Handler adHandler = new Handler();
    /**
     * Created only by initATNativeAd. It stays null when ads are off, so the methods that
     * dereference it directly (loadAd, isAdReady, showAd) must run only after that call.
     */
    private ATNative mATNative;
    /**
     * The ad now on screen. It is null until showAd gets an ad from the cache, and null again
     * after destroyAd.
     */
    private NativeAd mNativeAd;

    /**
     * Only ever cleared, in exitNativePanel; nothing in this class adds to it.
     */
    private final List<String> mData = new ArrayList<>();
    public static final String NATIVE_SELF_RENDER_TYPE = "1";  //自渲染
    public static final String NATIVE_EXPRESS_TYPE = "2";  //模板
    private static final String TAG = "ToolFragment";
    private ATNativeView mATNativeView; //模板view
    /**
     * Passed to renderAdContainer as the inner view for self-rendered ads, after
     * SelfRenderViewUtil fills it with the ad's material.
     */
    private View mSelfRenderView; //交互自渲染view

    @Override
    protected void initView() {
        tvBfr = fvbi(R.id.tv_bfr);
        tvBmi = fvbi(R.id.tv_bmi);
        tvObd = fvbi(R.id.tv_obd);
        tvNumberplate = fvbi(R.id.tv_numberplate);
        tvViolation = fvbi(R.id.tv_violation);
        tvNutrition = fvbi(R.id.tv_nutrition);
        tvRecipe = fvbi(R.id.tv_recipe);
        tvAmount = fvbi(R.id.tv_amount);
        tvCharacter = fvbi(R.id.tv_character);
        tvAllusions = fvbi(R.id.tv_allusions);
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
    }

    @Override
    protected void initClick() {
        // Every entry follows the same pattern: a Bundle with "url" set to LCAppcation.webUrl plus
        // a hash route and "title" set to the label text, passed to WebActivity through toClass. A
        // new tool needs a label in initView and one more block like this.
        tvBfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/bfrsum");
                bundle.putString("title","BFR体脂率");
                toClass(WebActivity.class,bundle);
            }
        });
        tvBmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/bmi");
                bundle.putString("title","BMI标准体重");
                toClass(WebActivity.class,bundle);
            }
        });
        tvObd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/obdcode");
                bundle.putString("title","汽车OBD查询");
                toClass(WebActivity.class,bundle);
            }
        });
        tvNumberplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/chepai");
                bundle.putString("title","车牌归属地");
                toClass(WebActivity.class,bundle);
            }
        });
        tvViolation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/jtwfcode");
                bundle.putString("title","违章代码查询");
                toClass(WebActivity.class,bundle);
            }
        });
        tvNutrition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/nutrient");
                bundle.putString("title","营养成分表");
                toClass(WebActivity.class,bundle);
            }
        });
        tvRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/caipu");
                bundle.putString("title","菜谱查询");
                toClass(WebActivity.class,bundle);
            }
        });
        tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/cnmoney");
                bundle.putString("title","金额转大写");
                toClass(WebActivity.class,bundle);
            }
        });
        tvCharacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/duoyinzi");
                bundle.putString("title","多音字查询");
                toClass(WebActivity.class,bundle);
            }
        });
        tvAllusions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/weishi_tool/#/chengyu");
                bundle.putString("title","成语典故");
                toClass(WebActivity.class,bundle);
            }
        });

    }

    @Override
    protected void initData() {
        // Slot 4 decides whether ads appear here. When it is off, no loader is created and
        // mATNative stays null, which onDestroy checks for.
        boolean isShow = LCAppcation.getInstance().isShowAd(4) ;
        if (isShow){
            initATNativeAd(LCAppcation.naviteAdId);
            // The view may not be laid out yet when initData runs, and then getWidth returns 0, so
            // the screen width is used instead. On a 1080 px wide screen the request asks for 1080
            // x 810, since 1080 * 3 / 4 = 810.
            int w = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() : this.getResources().getDisplayMetrics().widthPixels;
            loadAd(w, w * 3 / 4);
            isAdReady();
            // Showing is driven by this timer, not by the load callback. If no ad is cached after
            // 2000 ms nothing is shown and there is no retry. The scenario entered here must match
            // the id in getATShowConfig.
            adHandler.postDelayed(() -> {
                // 进入场景
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isAdReady()) {
                    showAd();
                }
            },2000);
        }
    }

    /**
     * The scenario id has to stay equal to the one passed to entryAdScenario in initData, so that
     * the show is counted under the scenario that was entered.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Runs when the user taps the ad's close button. It clears mData and then tears down the ad
     * through destroyAd.
     */
    private void exitNativePanel() {
        mData.clear();
        destroyAd();
    }
    /**
     * This does nothing until an ad has been shown. After it runs, the container is empty and
     * GONE, and the destroyed ad is no longer referenced.
     */
    public void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    @Override
    public void onPause() {
        // Forwarded only when an ad has been shown; before showAd succeeds there is nothing to
        // pause.
        if (mNativeAd != null) {
            //please call this method when reuse the tx native ad in onPause method
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        // Same guard as onPause, so resume is sent only to an ad that exists.
        if (mNativeAd != null) {
            //please call this method when reuse the tx native ad in onResume method
            mNativeAd.onResume();
        }
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps the delayed show from running after the fragment is
        // destroyed.
        adHandler.removeCallbacksAndMessages(null);
        destroyAd();
        // Null when ads were turned off in initData. Clearing the three listeners stops the loader
        // from calling back into this fragment after it is gone.
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Sets up the loader for the given placement. Its network listener only logs success or
     * failure and does not trigger a show; display is left to the timer in initData.
     */
    private void initATNativeAd(String placementId){
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...："+adError.getFullErrorInfo());
            }

        });
        // The status listener class is reused from GgBaseActivity, so source status reporting here
        // matches that class.
        mATNative.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }
    /**
     * Initialises the SDK before the request is made. The width and height are passed as local
     * extras under "key_width" and "key_height" to size template ads.
     */
    private void loadAd(int width,int height) {
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);// express ad size
        localMap.put("key_height", height);// express ad size
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }
    /**
     * Readiness comes from checkAdStatus. The cache list is read only for logging, and a null list
     * is logged as size 0.
     */
    private boolean isAdReady() {
        boolean adReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + adReady);
        List<ATAdInfo> atAdInfoList = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:"+(atAdInfoList!=null?atAdInfoList.size():0));
        if (atAdInfoList != null) {
            for (ATAdInfo atTopAdInfo : atAdInfoList) {
                Log.i(TAG, "\nCahce detail:"+atTopAdInfo.toString());
            }
        }
        return adReady;
    }
    private void showAd() {
        // Takes a cached ad under the show config's scenario. It returns null when nothing is
        // cached, which leads to the final else branch.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // Destroys the earlier ad before its reference is replaced, so only one ad is held at
            // a time.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            // Listeners are attached before rendering and prepare so that no impression or click
            // is missed. An impression also sends its info to MainActivity.reportInfo.
            nativeAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {

                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView anyThinkNativeAdView, ATAdInfo adInfo) {
                    printLogOnUI("native ad onAdImpressed:\n" + adInfo.toString());
                    MainActivity.reportInfo(adInfo);
                }

                @Override
                public void onAdClicked(ATNativeAdView anyThinkNativeAdView, ATAdInfo adInfo) {
                    printLogOnUI("native ad onAdClicked:\n" + adInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView anyThinkNativeAdView) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView anyThinkNativeAdView) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView anyThinkNativeAdView, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    exitNativePanel();
                }
            });

            // Clears whatever an earlier ad left in the container before the new ad is rendered
            // into it.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo atNativePrepareInfo=null;
            try {
                // The prepare info is created before the render branch so that the same object
                // reaches prepare after the try block. For self-rendered ads, bindSelfRenderView
                // fills in which child views it uses, including the CTA view read below.
                atNativePrepareInfo = new ATNativePrepareExInfo();
                // isNativeExpress false means a self-rendered ad: its material is bound into
                // mSelfRenderView, and that view is wrapped by the container. A template ad brings
                // its own view, so null is passed.
                boolean isSelfRenderAd = !mNativeAd.isNativeExpress();
                if (isSelfRenderAd) {
                    //自渲染
                    //native_selfrender_view是拼接的自渲染view
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), nativeAd.getAdMaterial(), mSelfRenderView, atNativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                } else {
                    //模板
                    mNativeAd.renderAdContainer(mATNativeView, null);
                }
            } catch (Exception e) {
                // A render failure is only printed, and the method still goes on to prepare and
                // shows the container.
                e.printStackTrace();
            }

            //需要使用ATAppDownloadListener需要在NativeAd prepare前调用
            final boolean isSelfRenderAd = !mNativeAd.isNativeExpress();
            // interaction type 1: download ad
            if (isSelfRenderAd && (mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1)) {
                if (atNativePrepareInfo.getCtaView() != null && atNativePrepareInfo.getCtaView() instanceof TextView) {
                    final TextView ctaTextView = (TextView) atNativePrepareInfo.getCtaView();
                    // The CTA label follows the download state: start and update show a pause
                    // label, pause shows resume, finish shows install, fail goes back to start,
                    // and installed shows open app. Each callback posts its change with
                    // runOnUiThread before touching the view.
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadStart" + " totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate" + " totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause" + " totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish" + " totalBytes:" + totalBytes
                                            + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail" + " totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("打开应用");
                                    printLogOnUI("onInstalled" + " appName:" + appName);
                                }
                            });

                        }
                    });
                }

            }
            // prepare binds the ad to the container using the prepare info. It runs after the
            // download listener is set, as the note above requires, and then the container is made
            // visible again, since destroyAd leaves it GONE.
            nativeAd.prepare(mATNativeView, atNativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }
    }
    /**
     * Every load, show and download status message goes through here. With an empty body they are
     * dropped unless a subclass overrides the method.
     */
    protected void printLogOnUI(String log) {
    }
}

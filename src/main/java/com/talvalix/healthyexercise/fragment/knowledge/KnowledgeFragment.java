/*
 * Shows two fixed lists of exercise-knowledge entries, and each opens KnowledgeActivity with that
 * entry's title and type. When isShowAd(4) is true, it also creates an ATNative loader and
 * requests an ad sized from the ad view's width. Two seconds later it enters the scenario and
 * shows the ad if one is cached. The shown ad is held in mNativeAd, gets pause and resume calls,
 * and is destroyed when its close button is tapped or the view goes away. initYsATNativeAd must
 * run before loadYsAd, isYsAdReady and showYsAd, because each of them dereferences mATNative.
 */
package com.talvalix.healthyexercise.fragment.knowledge;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.hfd.common.base.BaseFragment;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;
import com.talvalix.healthyexercise.ad.util.SelfRenderViewUtil;
import com.talvalix.healthyexercise.bean.KnowledgeBean;
import com.talvalix.healthyexercise.fragment.Adapter.KnowledgeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeFragment extends BaseFragment {
    private RecyclerView rvKnowledge, rvKnowledgeBottom;
    private KnowledgeAdapter adapter, adapterBottom;
    private ArrayList<KnowledgeBean> list, listBottom;

    /**
     * Template that SelfRenderViewUtil fills for non-express ads before it is handed to
     * renderAdContainer; express ads never use it.
     */
    private View mSelfRenderView;
    /**
     * Carries the delayed show check; onDestroyView empties its queue so the check cannot run
     * against a destroyed view.
     */
    private final Handler adHandler = new Handler();
    /**
     * Created only when the ad branch in initView runs, so it stays null otherwise; this is why
     * onDestroyView checks it.
     */
    private ATNative mATNative;
    private ATNativeView mATNativeView;
    /**
     * The ad currently rendered into mATNativeView; it is null before the first show and after
     * destroyYsAd.
     */
    private NativeAd mNativeAd;
    private static final String TAG = "KnowledgeFragment";


    @Override
    protected void initView() {
        rvKnowledge = fvbi(R.id.rv_knowledge);
        rvKnowledgeBottom = fvbi(R.id.rv_knowledge_bottom);

        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);

        // Without this check passing, no loader is created and the ad container is left as the
        // layout declares it.
        if (LCAppcation.getInstance().isShowAd(4)) {

            //1、初始化 & 设置ATNative监听
            initYsATNativeAd(LCAppcation.naviteAdId);
            int adWidth;
            // Before layout the view reports width 0, and the full screen width is used instead.
            if (mATNativeView.getWidth() != 0) {
                adWidth = mATNativeView.getWidth();
            } else {
                adWidth = getResources().getDisplayMetrics().widthPixels;
            }
            // Keeps a 4:3 box, so a 1080 px width gives a height of 1080 * 3 / 4 = 810 px.
            int adHeight = adWidth * 3 / 4;

            //2、请求广告
            loadYsAd(adWidth, adHeight);

            //3、判断缓存是否有效
            isYsAdReady();

            //4、更新你当前的页面场景
            adHandler.postDelayed(() -> {
                // Uses the same scenario id that getYsATShowConfig passes when the ad is fetched,
                // so the entry and the show are counted for one scenario.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");

                //如果广告缓存有效，展示广告
                if (isYsAdReady()) {
                    showYsAd();
                }
            }, 2000);

        }


    }


    @Override
    protected void initData() {
        // The RecyclerViews found in initView are used below, so initView must have run first. The
        // type values 0 to 8 are unique across both lists and are what KnowledgeActivity receives
        // as "type".
        list = new ArrayList<>();
        list.add(new KnowledgeBean("运动安全守则", R.mipmap.img_kn_1, 0, true));
        list.add(new KnowledgeBean("冬季运动注意事项", R.mipmap.img_kn_2, 1, true));
        list.add(new KnowledgeBean("夏季运动注意事项", R.mipmap.img_kn_3, 2, true));

        listBottom = new ArrayList<>();
        listBottom.add(new KnowledgeBean("剧烈运动时和运动后不可大量饮水", R.mipmap.img_kn_1, 3, true));
        listBottom.add(new KnowledgeBean("进餐后不宜运动", R.mipmap.img_kn_1, 4, true));
        listBottom.add(new KnowledgeBean("在不适当的地点运动会带来伤害", R.mipmap.img_kn_1, 5, true));
        listBottom.add(new KnowledgeBean("不要在情绪不好的时候运动", R.mipmap.img_kn_1, 6, true));
        listBottom.add(new KnowledgeBean("选择最佳运动量", R.mipmap.img_kn_1, 7, true));
        listBottom.add(new KnowledgeBean("体育活动应注意哪些安全事项?", R.mipmap.img_kn_1, 8, true));


        adapter = new KnowledgeAdapter(list);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        rvKnowledge.setLayoutManager(llm);
        rvKnowledge.setAdapter(adapter);

        // Both lists use the same handler: the tapped bean's title and type go to
        // KnowledgeActivity as extras.
        adapter.setOnKnowledgeClickListener(bean -> {
            Intent intent = new Intent(mContext, KnowledgeActivity.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("type", bean.getType());
            startActivity(intent);
        });

        adapterBottom = new KnowledgeAdapter(listBottom);
        LinearLayoutManager llm1 = new LinearLayoutManager(mContext);
        rvKnowledgeBottom.setLayoutManager(llm1);
        rvKnowledgeBottom.setAdapter(adapterBottom);

        adapterBottom.setOnKnowledgeClickListener(bean -> {
            Intent intent = new Intent(mContext, KnowledgeActivity.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("type", bean.getType());
            startActivity(intent);
        });
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_knowledge;
    }


    @Override
    public void onResume() {
        // Forwards the lifecycle only to an ad that is currently shown; an ad that was destroyed
        // or never shown gets nothing.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    /**
     * A pending ad check is dropped, the ad is destroyed and the listeners on mATNative are
     * cleared once the view is gone. mATNative itself is kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adHandler.removeCallbacksAndMessages(null);
        destroyYsAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }

    }


    /**
     * The scenario id here must match the one passed to ATNative.entryAdScenario in initView.
     */
    private ATShowConfig getYsATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Reached from the ad's close button, so closing the ad empties and hides the container
     * through destroyYsAd.
     */
    private void exitYsNativePanel() {
        destroyYsAd();

    }

    /**
     * Does nothing until an ad has been shown. The container is emptied and hidden before the ad
     * is released, and the reference is dropped so the released ad gets no further calls.
     */
    public void destroyYsAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    private void initYsATNativeAd(String placementId) {
        // Both callbacks only pass text to printLogOnUI, so a load result triggers nothing;
        // showing depends on the delayed readiness check instead.
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }
        });

        // Reports the status of each ad source through the listener implementation shared from
        // GgBaseActivity.
        mATNative.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }


    /**
     * Initialises the SDK before the request. The size goes in as local extras under key_width and
     * key_height, for example 1080 and 810.
     */
    private void loadYsAd(int adViewWidth, int adViewHeight) {
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", adViewWidth);
        localMap.put("key_height", adViewHeight);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();

    }

    /**
     * Returns only checkAdStatus().isReady(). The cache list is logged for inspection, a null list
     * counts as size 0, and the list does not change the result.
     */
    private boolean isYsAdReady() {
        //is Ready to show ad, only when it returns true.
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);

        //check the valid caches.
        List<ATAdInfo> validCacheList = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (validCacheList != null ? validCacheList.size() : 0));
        if (validCacheList != null) {
            for (ATAdInfo atAdInfo : validCacheList) {
                Log.i(TAG, "\nCahce detail:" + atAdInfo.toString());
            }
        }
        return isReady;
    }

    /**
     * getNativeAd returns null when nothing is cached for this placement, and then only the else
     * branch runs.
     */
    private void showYsAd() {
        //1、检查广告是否有效，有效再执行展示
        NativeAd nativeAd = mATNative.getNativeAd(getYsATShowConfig());
        if (nativeAd != null) {
            // A previously shown ad is destroyed before it is replaced, so only one ad is held;
            // its views are removed below when the container is cleared.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }

            mNativeAd = nativeAd;
            // Revenue callbacks go to the listener implementation shared from GgBaseActivity.
            mNativeAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());

            //2、设置广告监听器 & 展示广告
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // Only the impression callback does more than log: it passes the ad info to
                    // MainActivity.reportInfo.
                    printLogOnUI("native ad onAdImpressed:\n" + atAdInfo.toString());
                    //广告展示时上报信息
                    MainActivity.reportInfo(atAdInfo);
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdClicked:\n" + atAdInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    exitYsNativePanel();
                }
            });

            //3、渲染广告
            mATNativeView.removeAllViews();
            // Created inside the try but assigned first, so it is non-null below. Express ads
            // render into the container alone; self-render ads first bind the ad material into
            // mSelfRenderView and this prepare info, then render with that view. A thrown
            // exception is printed, and the code still goes on to prepare and show the container.
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                nativePrepareInfo = new ATNativePrepareExInfo();
                //Rendering create view
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //Download interruption callback
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 && nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                // The download listener is attached only for self-render ads whose interaction
                // type is 1 and whose bound call-to-action view is a TextView; the label of that
                // view then tracks the download state.
                TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();

                // Each callback switches to the UI thread before it changes the label, because
                // views may only be touched from the main thread. Start and update set the same
                // label, and pause, finish, fail and install each set their own.
                mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("恢复下载");
                                printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("立即安装");
                                printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("开始下载");
                                printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("打开应用");
                                printLogOnUI("onInstalled appName:" + appName);
                            }
                        });

                    }
                });
            }

            //3、渲染广告
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);

            // The container is made visible only after prepare; destroyYsAd hides it again.
            mATNativeView.setVisibility(View.VISIBLE);

        } else {
            // No ad is cached for this placement, so nothing is shown and the container keeps its
            // current state.
            printLogOnUI("this placement no cache!");
        }
    }

    /**
     * The body is empty, so every message passed here is dropped; the Log.i calls in isYsAdReady
     * write to logcat directly and do not go through it.
     */
    protected void printLogOnUI(String msgLogStr) {

    }

}

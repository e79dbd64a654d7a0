/*
 * Builds the profile tab: rows that open the agreement and feedback screens, and, when
 * LCAppcation.getInstance().isShowAd(1) is true, a banner ad created in code and placed in
 * adview_container. initView creates the banner, attaches it, sets its placement, scenario and
 * show config, and then posts the first load. onDestroy removes pending posts, empties the
 * container and destroys the banner. mBannerView and mBannerViewContainer are shared by setup, the
 * listener callbacks and teardown.
 */
package com.talvalix.healthyexercise.fragment.wode;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class WoDeFragment extends BaseFragment {
    private static final String TAG = "WoDeFragment";
    LinearLayout line_ysgl;
    LinearLayout line_yjfk;
    LinearLayout line_dqbb;
    /**
     * This Handler is bound to the thread that creates the fragment and carries only the delayed
     * banner load.
     */
    private final Handler adHandler = new Handler();
    private ATBannerView mBannerView;
    private FrameLayout mBannerViewContainer;
    private ATRewardVideoAd mRewardVideoAd;
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    @Override
    protected int setLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {
        line_ysgl = fvbi(R.id.line_ysgl);
        line_yjfk = fvbi(R.id.line_yjfk);
        line_dqbb = fvbi(R.id.line_dqbb);
        mBannerViewContainer = fvbi(R.id.adview_container);
        // When ads are off, mBannerView stays null, which is why onDestroy checks it before
        // calling destroy.
        if (LCAppcation.getInstance().isShowAd(1)){
            // initBannerView must run before addBannerViewToContainer, which adds nothing while
            // mBannerView is null.
            initBannerView();
            addBannerViewToContainer();
            mBannerView.setPlacementId(LCAppcation.bannerAdId);
            ATBannerView.entryAdScenario(LCAppcation.bannerAdId, "banner_ad_show_1");
            mBannerView.setShowConfig(getBannerATShowConfig());
            // The first load is posted one second after view setup, not run inline. onDestroy
            // drops it if the fragment goes first.
            adHandler.postDelayed(() -> {
                loadBannerAd();
            }, 1000);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        line_ysgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(AgreementActivity.class);
            }
        });

        line_yjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(FeedBackActivity.class);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message queued on adHandler, not just one.
        adHandler.removeCallbacksAndMessages(null);

        // The banner is detached from the container before it is destroyed; both null checks cover
        // the case where ads were off and no banner was made.
        if (mBannerViewContainer != null) {
            mBannerViewContainer.removeAllViews();
        }
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }

    private void initBannerView() {
        // The banner is built on the host activity rather than the fragment, so getActivity must
        // be non-null when initView runs.
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isRefresh);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + adInfo.toString() + " networkConfirmInfo:" + atNetworkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow:" + entity.toString());
                // A shown ad reverses any earlier close by making the container visible, and each
                // impression's info goes to MainActivity.reportInfo.
                mBannerViewContainer.setVisibility(View.VISIBLE);
                MainActivity.reportInfo(entity);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing hides both the banner and its container so the space collapses; nothing
                // here reloads, so it stays hidden until another onBannerShow.
                mBannerView.setVisibility(View.GONE);
                mBannerViewContainer.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });

        mBannerView.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }


    /**
     * Reached from the delayed post: it makes the banner and container visible, sets size extras
     * and custom native rendering, then calls loadAd, whose outcome arrives in the listener set up
     * in initBannerView.
     */
    private void loadBannerAd() {

        // The SDK is initialized here, right before the load, not when the fragment is created.
        SDKUtil.initSDK(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerViewContainer.setVisibility(View.VISIBLE);

        Map<String, Object> extraMap = new HashMap<>();
        // The width is the full screen width in pixels, and the height is 90dp converted by
        // dip2px, for example 270 px at density 3.0.
        extraMap.put("key_width", getResources().getDisplayMetrics().widthPixels);
        extraMap.put("key_height", dip2px(90));

        mBannerView.setLocalExtra(extraMap);
        // 原生广告自渲染
        mBannerView.setNativeAdCustomRender(new GgBaseActivity.NativeAdCustomRender(getActivity()));
        mBannerView.loadAd();
    }

    /**
     * 添加banner广告.
     */
    private void addBannerViewToContainer() {
        if (mBannerViewContainer != null) {
            if (mBannerView != null) {
                // The banner fills the width and copies the container's layout-param height, so
                // the layout decides the banner's height.
                mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        mBannerViewContainer.getLayoutParams().height));

            }
        }
    }

    /**
     * 展示场景设置
     */
    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // This scenario id matches the one passed to entryAdScenario in initView, so change both
        // together.
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 90dp at density 2.75 gives
     * 247.5 + 0.5 = 248.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

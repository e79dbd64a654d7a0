/*
 * Runs the home screen: a step-progress ring measured against a stored target, shortcut icons to
 * other screens, and ad slots. initView looks up the views and, if the ad gate allows, requests a
 * native ad and tries to show it 2 s later. initData reads the saved target into the ring. On
 * Android 10+, tapping the ring checks the activity-recognition permission; once it is held, the
 * ring shows today's steps and StepCounterService is started and bound, and its callbacks keep the
 * ring current. Confirming a new target in the bottom sheet saves it and may set up an
 * interstitial that is shown after a delay. onDestroyView unbinds the service and releases the ad
 * listeners.
 */
package com.talvalix.healthyexercise.fragment.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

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
import com.hfd.common.base.BaseFragment;
import com.hfd.common.util.SPUtils;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;
import com.talvalix.healthyexercise.ad.util.SelfRenderViewUtil;
import com.talvalix.healthyexercise.dialog.PermissionDialog;
import com.talvalix.healthyexercise.dialog.StepsBottomSheetDialog;
import com.talvalix.healthyexercise.service.StepCounterService;
import com.talvalix.healthyexercise.utils.MainActivityCallback;
import com.talvalix.healthyexercise.utils.StepDataManager;
import com.talvalix.healthyexercise.view.CircleProgressView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implementing StepUpdateListener lets the bound service push counts straight into this fragment.
 * The click listener serves all six tappable views, and the permission callbacks are reached
 * through onRequestPermissionsResult.
 */
public class HomeFragment extends BaseFragment implements StepCounterService.StepUpdateListener, View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    private static final String TAG = "HomeFragment";
    private TextView tvTarget, tvTargetSetting;
    private CircleProgressView progressView;
    private ImageView ivDrink, ivBFR, ivBMI, ivSleep;
    /**
     * Passed with the request, but neither permission callback checks it, so any grant re-runs the
     * permission check.
     */
    private static final int RC_ACTIVITY_RECOGNITION_PERM = 110;
    private static final String[] PERMS_ACTIVITY_RECOGNITION = {
            Manifest.permission.ACTIVITY_RECOGNITION
    };
    /**
     * Created lazily by updateStepDisplay. Until the first display it stays null, and
     * getCurrentSteps then reports 0.
     */
    private StepDataManager stepDataManager;
    /**
     * Set only in onServiceConnected and cleared on disconnect. Teardown uses it to detach this
     * fragment as the listener.
     */
    private StepCounterService stepCounterService;
    // 是否已绑定步数服务，避免解绑未绑定的服务
    private boolean isServiceBound;
    /**
     * The host activity, captured in onAttach. The drink icon forwards its click through it.
     */
    private MainActivityCallback callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 获取宿主Activity并检查是否实现了回调接口
        if (context instanceof MainActivityCallback) {
            callback = (MainActivityCallback) context;
        } else {
            // Fails at attach time, so every later callback call can assume a non-null host.
            throw new ClassCastException(context.toString() + " must implement MainActivityCallback");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // easy-permissions对权限回调转交
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The permission is now held, so getPermissions takes its else branch: it shows
            // today's steps and starts the service.
            getPermissions();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // These lookups have to run before initClick, which attaches listeners to the same fields.
        tvTarget = fvbi(R.id.tv_home_target);
        tvTargetSetting = fvbi(R.id.tv_home_target_setting);
        progressView = fvbi(R.id.progress_home);
        ivDrink = fvbi(R.id.iv_home_drink);
        ivBFR = fvbi(R.id.iv_home_BFR);
        ivBMI = fvbi(R.id.iv_home_BMI);
        ivSleep = fvbi(R.id.iv_home_sleep);
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
        if (LCAppcation.getInstance().isShowAd(4)){
            initYsATNativeAd(LCAppcation.naviteAdId);
            // In initView the view has usually not been laid out yet, so getWidth returns 0 and
            // the screen width is used instead.
            int adWidth = mATNativeView.getWidth();
            if (adWidth == 0) {
                adWidth = getResources().getDisplayMetrics().widthPixels;
            }
            // Multiplying before dividing keeps integer precision; for example, a 1080 px width
            // gives 1080*3/4 = 810 px height.
            int adHeight = adWidth * 3 / 4; // 4:3的宽高比
            loadYsAd(adWidth, adHeight);
            // At this point it only logs the cache state. The real readiness check is repeated
            // after the delay.
            isYsAdReady();
            // Posting on adHandler lets onDestroyView cancel this show if the view is torn down
            // within the 2 s.
            adHandler.postDelayed(() -> {
                // 广告位必须要有入场记录才能展示成功
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isYsAdReady()) {
                    showYsAd(); // 展示广告
                }
            },2000);
        }
    }

    @Override
    protected void initClick() {
        tvTargetSetting.setOnClickListener(this);
        ivDrink.setOnClickListener(this);
        ivBFR.setOnClickListener(this);
        ivBMI.setOnClickListener(this);
        ivSleep.setOnClickListener(this);
        progressView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Loads the stored target so the ring's maximum is correct before any step data arrives.
        updateTargetSteps();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_target_setting:
                showStepPickerDialog();
                break;
            case R.id.iv_home_drink:
                // The drink icon opens no screen of its own; the host activity decides what to do,
                // and it receives an empty string.
                callback.onFragmentButtonClick("");
                break;
            case R.id.iv_home_BFR:
                startActivity(new Intent(mContext, BFRActivity.class));
                break;
            case R.id.iv_home_BMI:
                startActivity(new Intent(mContext, BMIActivity.class));
                break;
            case R.id.iv_home_sleep:
                startActivity(new Intent(mContext, SleepReminderActivity.class));
                break;
            case R.id.progress_home:
                // The runtime activity-recognition permission exists from API 29. On older devices
                // tapping the ring does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getPermissions();
                }
                break;
        }
    }

    /**
     * Entry point for step counting, called from a ring tap and from onPermissionsGranted. If the
     * permission is missing, the explanation dialog and the system request are shown together,
     * without waiting for each other. If it is present, counting starts.
     */
    private void getPermissions() {
        if (!EasyPermissions.hasPermissions(mContext, PERMS_ACTIVITY_RECOGNITION)) {
            new PermissionDialog(mContext, "运动健康权限使用说明：用于向您提供运动步数计数功能时使用，不会用于其他目的。拒绝将无法使用运动步数计数功能").show();
            EasyPermissions.requestPermissions(
                    this,
                    "我们需要使用运动步数计数功能",
                    RC_ACTIVITY_RECOGNITION_PERM,
                    PERMS_ACTIVITY_RECOGNITION);
        } else {

            updateStepDisplay();
            startStepService();
        }
    }

    private void startStepService() {
        try {
            Intent serviceIntent = new Intent(mContext, StepCounterService.class);
            // Starting the service before binding it means the service survives the unbind in
            // onDestroyView.
            mContext.startService(serviceIntent);
            mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            // The flag is set only after bindService returns, so an exception leaves it false and
            // teardown then skips unbindService.
            isServiceBound = true;
        } catch (Exception e) {
            Toast.makeText(mContext, "启动步数服务失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateUI(int steps) {
        // 在主线程更新步数进度
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressView.setProgress(steps));
        }
    }

    private void updateStepDisplay() {
        // Callers include onResume, refreshData, the service connection and step updates. Because
        // onResume is one of them, the manager is created on the first resume even before the
        // permission is granted.
        if (stepDataManager == null) {
            stepDataManager = new StepDataManager(mContext);
        }
        updateUI(stepDataManager.getTodaySteps());
    }

    @Override
    public void onResume() {
        // The native ad's resume and pause calls bracket the super calls.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }

        super.onResume();
        // Re-reads today's steps whenever the screen returns, which covers counts recorded while
        // it was hidden.
        updateStepDisplay();

    }

    @Override
    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }

        super.onPause();
        if (stepDataManager != null) {
            // Persists the manager's data when leaving. Nothing is saved if the manager was never
            // created.
            stepDataManager.saveCurrentData();
        }
    }

    /**
     * Public hook for other components to refresh the ring.
     */
    public void refreshData() {
        updateStepDisplay();
    }

    public int getCurrentSteps() {
        // Returns 0 rather than failing when the display has never run.
        return stepDataManager != null ? stepDataManager.getTodaySteps() : 0;
    }

    private void showStepPickerDialog() {
        // 显示一个带有步数选择 的 Dialog 或 Picker 对话框。
        // 当用户选择了新的目标步数后，调用 progressView.setMaxProgress(newSteps)
        StepsBottomSheetDialog dialog = StepsBottomSheetDialog.newInstance(5000);
        dialog.setOnConfirmListener(new StepsBottomSheetDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int steps) {
                // Each confirm that passes the gate creates a new interstitial object and
                // registers the placement again. The map keeps a single entry because the key is
                // the same each time.
                if (LCAppcation.getInstance().isShowAd(2)){
                    initCpInterstitialAd();
                    //初始化自动加载广告
                    initCpAutoLoad();
                    //查询是否有加载好的广告
                    isCpAdReady();
                    // Uses a new Handler rather than adHandler, so the removeCallbacksAndMessages
                    // call in onDestroyView does not reach this task. After 2 s the scenario is
                    // entered, and the ad is shown only if mInterstitialAd reports ready.
                    new Handler().postDelayed(() -> {
                        ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                        if (mInterstitialAd.isAdReady()){
                            showCpAd();
                        }
                    },2000);
                }

                // Saved as an int; updateTargetSteps casts it back when reading.
                SPUtils.setParam("Step_Picker",steps);
                updateTargetSteps();
            }
        });
        dialog.show(getChildFragmentManager(), "steps_dialog");
    }

    private void updateTargetSteps() {
        // Defaults to 0 when nothing is stored. Only a positive target updates the label and the
        // ring; for example, a stored 8000 shows the label with 8000 and sets the ring maximum to
        // 8000.
        int targetSteps = (int)SPUtils.getParam("Step_Picker",0);
        if(targetSteps>0){
            tvTarget.setText("目标步数: " + targetSteps);
            tvTarget.setVisibility(View.VISIBLE);
            progressView.setMaxProgress(targetSteps);
        }
    }

    @Override
    public void onStepCountUpdated(int steps) {
        // The service may call this off the main thread, so it hops there first. requireActivity
        // throws if the fragment is detached, which is why teardown clears the listener.
        requireActivity().runOnUiThread(() -> {
            updateStepDisplay(); // 刷新页面数据
        });
    }

    @Override
    public void onStepDetected() {

    }
    /**
     * Runs on every view teardown, so each release step must tolerate never having been set up.
     * A pending ad check is dropped, and the native ad and interstitial listeners are cleared so
     * the SDK cannot call back into a destroyed view. Auto-load placements are removed. The service's step listener is cleared
     * for the same reason, and the service is unbound only if a bind was recorded. The service
     * itself keeps running because it was also started with startService.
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
        // Removes every recorded auto-load placement from the SDK. The map itself keeps its keys.
        Set<Map.Entry<String, Boolean>> entrySet = mCpAutoLoadPlacementIdMap.entrySet();
        Iterator<Map.Entry<String, Boolean>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
        if (stepCounterService != null) {
            stepCounterService.setStepUpdateListener(null);
        }
        if (isServiceBound) {
            // Unbinding is what ends this fragment's connection. The service continues because it
            // was also started.
            requireContext().unbindService(serviceConnection);
            isServiceBound = false;
        }
    }
    /**
     * Binding callbacks. On connect, the binder is cast to the service's local StepBinder, this
     * fragment is registered for updates, and the ring is refreshed at once instead of waiting for
     * the next step.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepCounterService.StepBinder binder = (StepCounterService.StepBinder) service;
            stepCounterService = binder.getService();
            stepCounterService.setStepUpdateListener(HomeFragment.this);
            updateStepDisplay();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is dropped. isServiceBound stays true so teardown still unbinds,
            // because an Android binding remains registered after a disconnect.
            stepCounterService = null;
        }
    };

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment. It holds only
     * the delayed native-ad show, so teardown can clear it.
     */
    private final Handler adHandler = new Handler();
    private ATNative mATNative;
    private ATNativeView mATNativeView;
    /**
     * The native ad currently rendered, if any. showYsAd replaces it and destroyYsAd releases it.
     */
    private NativeAd mNativeAd;
    /**
     * Layout filled with ad material for ads that are not express (template) ads.
     */
    private View mSelfRenderView;
    /**
     * Records the placement ids registered for auto-loading so teardown can remove them. Only the
     * keys are read; every value stored is true.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Recreated on every target confirm that passes the ad gate. Teardown detaches the listeners
     * from the latest one.
     */
    private ATInterstitial mInterstitialAd;


    /**自动加载广告监听器*/
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };
    /**自动加载广告的展示监听器*/
    private final ATInterstitialAutoEventListener autoCpEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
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
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:" + "\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }
    };


    private ATShowConfig getYsATShowConfig() {
        // Uses the same scenario id as the entryAdScenario call in initView.
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**退出模拟Native广告视图*/
    private void exitYsNativePanel() {
      // Used by the close button on the native ad, so closing hides the container and releases the
      // ad.
      destroyYsAd();
    }

    /**
     * The container is emptied and hidden before the ad is destroyed. This does nothing if no
     * native ad is held; the reference is dropped so a destroyed ad gets no further calls.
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
        // The load callbacks only call printLogOnUI. Whether to show is decided by polling
        // readiness after the delay, not by these callbacks.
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
        mATNative.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**开始Native广告的填充*/
    private void loadYsAd(int width, int height) {
        // Initialises the SDK before the request. The size goes in as local extras, for example
        // key_width 1080 and key_height 810.
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();

    }

    /**判断Native广告是否准备成功*/
    private boolean isYsAdReady() {
        // The returned value depends only on checkAdStatus. The cache list is logged for
        // diagnostics only, and a null list counts as size 0.
        boolean isAdReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isAdReady);
        List<ATAdInfo> validAds = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (validAds != null ? validAds.size() : 0));
        if (validAds != null) {
            for (ATAdInfo info : validAds) {
                Log.i(TAG, "\nCahce detail:" + info.toString());
            }
        }
        return isAdReady;
    }

    private void showYsAd() {
        // Takes a cached ad for the scenario. If there is none, only a log call runs and the
        // container is left as it was.
        NativeAd nativeAd = mATNative.getNativeAd(getYsATShowConfig());
        if (nativeAd != null) {
            if (mNativeAd != null) {
                // The previous ad is destroyed first so that only one native ad is active at a
                // time.
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            mNativeAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());

            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView views, ATAdInfo entity, boolean b) {
                    printLogOnUI("onDeeplinkCallback:" + entity.toString() + "--status:" + b);
                }

                @Override
                public void onAdImpressed(ATNativeAdView views, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Impressions are reported to the host in the same way as interstitial shows.
                    MainActivity.reportInfo(entity);
                }

                @Override
                public void onAdClicked(ATNativeAdView views, ATAdInfo entity) {
                    printLogOnUI("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView views) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView views) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView views, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            // 监听关闭按钮
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {

                @Override
                public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo entity) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    exitYsNativePanel();
                }
            });
            // 绑定广告image icon title cta等view
            mATNativeView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                // The same prepare info is filled by the self-render binder and later read both
                // for its CTA view and by prepare.
                nativePrepareInfo = new ATNativePrepareExInfo();

                if (mNativeAd.isNativeExpress()) {//模版渲染的为null
                    // Template ads draw their own view, so no custom view is passed. Self-rendered
                    // ads are first bound into mSelfRenderView.
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    //自渲染
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(),
                            mNativeAd.getAdMaterial(),
                            mSelfRenderView,
                            nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                // A render error is only printed, and the code goes on to prepare and show the
                // container.
                e.printStackTrace();
            }
            // 交互类型1为下载类广告
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                // The download listener is attached only when the CTA is a TextView, because its
                // label tracks the download state: the same label for start and progress, another
                // for pause, another for finish, and others for failure and install.
                if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                    final TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            // Download callbacks can arrive on any thread, so each label change is
                            // moved onto the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadStart totalBytes:" +
                                            totalBytes + ",currBytes:"
                                            + currBytes + ",appName:"
                                            + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:"
                                            + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause totalBytes:" +
                                            totalBytes + ",currBytes:"
                                            + currBytes + ",appName:"
                                            + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish totalBytes:" +
                                            totalBytes + ",appName:"
                                            + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail totalBytes:" +
                                            totalBytes + ",currBytes:"
                                            + currBytes + ",appName:"
                                            + appName);
                                }
                            });
                        }

                        @Override
                        public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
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
            }
            // prepare registers the bound views for clicks. The container is then made visible,
            // and destroyYsAd hides it again.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }
    }

    /**
     * The body is empty, so every printLogOnUI call in this class has no effect unless a subclass
     * overrides it.
     */
    protected void printLogOnUI(String message) {

    }

    /***********************************************原生广告**************************************************************/

    /***********************************************插屏广告**************************************************************/

    private void initCpInterstitialAd() {
        // Each call replaces the previous instance. Its listeners only log, and revenue and
        // ad-source status go to the shared implementations.
        mInterstitialAd = new ATInterstitial(mContext, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + "adInfo=" + entity.toString());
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
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });
        mInterstitialAd.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void initCpAutoLoad() {
        // Registers the auto-load listener, records the placement for teardown, and then adds it
        // to auto-loading.
        ATInterstitialAutoAd.init(mContext, null, autoLoadListener);
        mCpAutoLoadPlacementIdMap.put(LCAppcation.interstitialAdId, true);//设置记录
        ATInterstitialAutoAd.addPlacementId(LCAppcation.interstitialAdId);
    }

    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Matches the id passed to ATInterstitial.entryAdScenario in onConfirm.
        builder.scenarioId("interstitial_ad_show_1"); //入场景id，用于追踪数据
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    private void loadCpAd() {
        // Initialises the SDK, then returns early while no interstitial exists. Otherwise it
        // attaches the custom render and an empty extras map before loading.
        SDKUtil.initSDK(mContext);
        if (mInterstitialAd == null) {
            return;
        }
        Map<String, Object> localMap = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new GgBaseActivity.NativeAdCustomRender(mContext));
        mInterstitialAd.setLocalExtra(localMap);
        mInterstitialAd.load();
    }

    private void isCpAdReady() {
        // Queries auto-load readiness for the interstitial placement. The result is not returned
        // to the caller.
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void showCpAd() {
        // Shows through the auto-load API with autoCpEventListener, so show events reach
        // reportInfo. It needs the fragment to be attached, because getActivity supplies the host.
        ATInterstitialAutoAd.show(getActivity(), LCAppcation.interstitialAdId, getCpATShowConfig(), autoCpEventListener, new GgBaseActivity.AdRevenueListenerImpl());
    }

    /***********************************************插屏广告**************************************************************/

}

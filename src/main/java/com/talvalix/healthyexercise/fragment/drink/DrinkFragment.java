/*
 * Runs the water-intake screen: it shows a daily goal and a progress ring, lets the user set the
 * goal and log drinks through a bottom-sheet dialog, and lists past records fetched from a server.
 * The goal and the running intake are kept in SPUtils, and each successful server add also raises
 * the local total. A native ad is requested when the view is built and shown two seconds later if
 * the ad SDK has one cached. Each confirmed dialog can also trigger an interstitial through the
 * SDK's auto-load API. onDestroyView releases the ad objects and their listeners.
 */
package com.talvalix.healthyexercise.fragment.drink;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;
import com.talvalix.healthyexercise.ad.util.SelfRenderViewUtil;
import com.talvalix.healthyexercise.bean.DrinkBean;
import com.talvalix.healthyexercise.dialog.DrinkBottomSheetDialog;
import com.talvalix.healthyexercise.fragment.Adapter.DrinkAdapter;
import com.talvalix.healthyexercise.utils.StepDataManager;
import com.talvalix.healthyexercise.view.CircleProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DrinkFragment extends BaseFragment {

	private static final String TAG = "HomeFragment";

	private TextView tvTarget;
	private TextView tvTargetSetting;
	private CircleProgressView progressView;
	private RecyclerView rvDrink;
	private TextView tvDes;
	private TextView tvRecord;
	private StepDataManager stepDataManager;
	/**
	 * This list is shared with the adapter; getList refills this same instance, so it must not be
	 * reassigned or the adapter would keep showing the old one.
	 */
	private List<DrinkBean.Data> list;
	private DrinkAdapter adapter;

	@Override
	protected void initView() {
		tvTarget = fvbi(R.id.tv_drink_target);
		tvTargetSetting = fvbi(R.id.tv_drink_target_setting);
		progressView = fvbi(R.id.progress_drink);
		rvDrink = fvbi(R.id.rv_drink);
		tvDes = fvbi(R.id.tv_drink_des);
		tvRecord = fvbi(R.id.tv_record);
		list = new ArrayList<>();
		adapter = new DrinkAdapter(list);
		// A vertical LinearLayoutManager is needed before the RecyclerView can lay out any rows.
		rvDrink.setLayoutManager(new LinearLayoutManager(mContext));
		rvDrink.setAdapter(adapter);

		/**
		 * 第一步：实例化广告对象
		 * 第二步：设定广告事件监听器
		 * 第四步：设置广告对象宽高
		 * 第五步：加载广告
		 * 第六步：判断广告缓存
		 * 第七步：展现广告
		 */

		//ATNativeView对象，这个view用于展示广告
		mATNativeView = fvbi(R.id.native_ad_view);

		//广告自渲染时需要用到此View来展示广告资源
		mSelfRenderView = fvbi(R.id.native_selfrender_view);

		// Used only by updateDrinkDisplay to decide when the stored intake goes back to zero.
		stepDataManager = new StepDataManager(mContext);

		// The native ad is set up only when the app-level isShowAd check passes for this slot;
		// otherwise the ad views are found but never filled.
		if (LCAppcation.getInstance().isShowAd(4)) {
			initYsATNativeAd(LCAppcation.naviteAdId);
			// Before layout, getWidth returns 0, so the screen width is used instead. For example,
			// a 1080 px wide screen gives adWidth 1080.
			int adWidth = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() : getResources().getDisplayMetrics().widthPixels;
			// Integer 4:3 sizing, so 1080 gives 1080 * 3 / 4 = 810 px high.
			int adHeight = adWidth * 3 / 4;
			loadYsAd(adWidth, adHeight);
			isYsAdReady();
			// The request is asynchronous, so the ad gets two seconds to load. If it is still not
			// ready then, nothing is shown and there is no retry.
			new Handler().postDelayed(() -> {
				// Enters the same scenario id that getYsATShowConfig passes to getNativeAd, so the
				// entry and the show are tied to one scenario.
				ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
				if (isYsAdReady()) {
					showYsAd();
				}
			}, 2000);
		}
	}

	@Override
	protected void initClick() {

		tvTargetSetting.setOnClickListener(v -> showDrinkTargetDialog());

		tvRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The title marks this dialog as logging a drink; the confirmed value is sent to
				// addDrink.
				DrinkBottomSheetDialog dialog = DrinkBottomSheetDialog.newInstance("喝水记录(/ml)");
				dialog.setOnConfirmListener(value -> {


					// The interstitial check runs on every confirmed entry. It is separate from
					// recording, so addDrink below runs whether or not an ad is shown.
					if (LCAppcation.getInstance().isShowAd(2)) {
						initCpInterstitialAd();
						initCpAutoLoad();
						isCpAdReady();
						new Handler().postDelayed(() -> {
							ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
							if (mInterstitialAd.isAdReady()) {
								showCpAd();
							}
						}, 2000);
					}


					addDrink(value);
				});
				dialog.show(getChildFragmentManager(), "drink_dialog");
			}
		});
	}

	@Override
	protected void initData() {
		// The text is HTML with bold headings and line breaks. Html.fromHtml turns it into styled
		// text, so the tags render rather than showing as raw markup.
		tvDes.setText(Html.fromHtml("<b>喝水量：</b>一般而言，成年人每日需摄入约1500-2000毫升水，但这并非绝对。在炎热天气、剧烈运动或身体处于特殊状态(如发烧、腹泻)时，需增加饮水量，如同给缺水的身体\"及时补水\"，满足额外需求。<br><b>喝水时间：</b>清晨起床后，一杯水可唤醒身体机能，滋润肠道促排便；餐前适量饮水能增加饱腹感，助于控制饮食；睡前少量饮水可预防夜间脱水，但要避免过量以免影响睡眠，如同在睡眠与水分间找平衡。<br><b>喝水方式：</b>少量多次是健康喝水原则，避免一次性大量饮水给身体带来负担，让身体能循序渐进吸收水分，像细水长流般滋养身体;水温应适中，温水为宜，过冷过热的水可能刺激胃肠道，如同温和的春风，呵护肠胃健康。",Html.FROM_HTML_MODE_LEGACY));

		// TextView.setTextSize(float) takes scaled pixels, so this is 14 sp.
		tvDes.setTextSize(14);
		tvDes.setTextColor(Color.parseColor("#333333"));

		// Adds no extra space and multiplies line height by 1.2.
		tvDes.setLineSpacing(0f, 1.2f); //设置行间距：1.2倍

		// The target runs first so the ring's maximum is set before updateDrinkDisplay sets the
		// current amount.
		updateDrinkTarget();
		updateDrinkDisplay();

		// Fetches the record list from the server on every initData; the rows appear when the
		// response arrives.
		getList();
	}

	/**
	 * 刷新喝水进度显示
	 */
	private void updateDrinkDisplay() {

		// When the step manager reports that a reset is due, the stored intake is zeroed before it
		// is read, so the ring starts again from 0.
		if (stepDataManager.shouldResetSteps())
			SPUtils.setParam("drink_value", 0);

		// Defaults to 0 when nothing has been stored yet. The value is kept as an int, which the
		// Integer cast relies on.
		int drinkAmount = (Integer) SPUtils.getParam("drink_value", 0);
		progressView.setProgress(drinkAmount);
	}

	/**
	 * 显示喝水目标选择对话框
	 */
	private void showDrinkTargetDialog() {
		DrinkBottomSheetDialog dialog = DrinkBottomSheetDialog.newInstance("喝水目标(/ml)");
		// The confirmed value becomes the new goal right away. The optional interstitial runs
		// alongside and does not delay saving.
		dialog.setOnConfirmListener(value -> {
			if (LCAppcation.getInstance().isShowAd(2)) {
				initCpInterstitialAd();
				initCpAutoLoad();
				isCpAdReady();
				new Handler().postDelayed(() -> {
					ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
					if (mInterstitialAd.isAdReady()) {
						showCpAd();
					}
				}, 2000);
			}

			// Stored under the same key that updateDrinkTarget reads back.
			SPUtils.setParam("Drink_Picker", value);
			updateDrinkTarget();

		});
		dialog.show(getChildFragmentManager(), "drink_dialog");
	}


	/**
	 * 更新喝水目标显示
	 */
	private void updateDrinkTarget() {
		// Returns 0 when no goal has been set.
		int targetValue = (int) SPUtils.getParam("Drink_Picker", 0);
		// With a goal of 0 or less, the label and the ring's maximum are left as they are, so the
		// screen keeps its layout defaults until a positive goal is saved.
		if (targetValue > 0) {
			// A goal of 2000 shows the label text followed by "2000/ml".
			tvTarget.setText("喝水目标: " + targetValue + "/ml");
			tvTarget.setVisibility(View.VISIBLE);

			progressView.setMaxProgress(targetValue);
		}
	}

	/**
	 * Posts one drink amount as JSON and raises the local total only after the server accepts it.
	 */
	private void addDrink(int value) {
		Map<String, String> map = new HashMap<>();
		// The amount is sent as a string, so 250 becomes the JSON field "value":"250".
		map.put("value", value + "");
		String url = LCAppcation.waterUrl + "/luopanandsoyiso/system/water/add";
		HttpBuiler.postString(url).content(JsonUtil.toJson(map)).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtil.showShortToast("记录失败，请检查网络");
			}

			@Override
			public void onResponse(PublicData data, int id) {
				// Only code 200 counts as success. Any other code is ignored with no message and
				// no local change.
				if (data.getCode() == 200) {

					// The update is delayed one second before the list is reloaded and the ring
					// refreshed.
					new Handler().postDelayed(() -> {
						// The total is raised locally, not read from the server. With 500 stored,
						// adding 250 stores 750.
						SPUtils.setParam("drink_value", (int) SPUtils.getParam("drink_value", 0) + value);
						getList();
						updateDrinkDisplay();
					}, 1000L);

				}
			}
		});
	}


	/**
	 * Fetches all drink records with an empty parameter map and replaces the adapter's rows with
	 * them.
	 */
	private void getList() {
		Map<String, String> params = new HashMap<>();
		String url = LCAppcation.waterUrl + "/luopanandsoyiso/system/water/list";
		HttpBuiler.getInfo(url, params).build().execute(new GenericsCallback<DrinkBean>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtil.showShortToast("喝水记录加载失败，请检查网络");
			}

			@Override
			public void onResponse(DrinkBean data, int id) {
				if (data.getCode() == 200) {
					// Clearing and then refilling the shared list replaces the old rows instead of
					// appending duplicates. A failed request or a non-200 code leaves the current
					// rows as they are.
					list.clear();
					list.addAll(data.getData());
					// Redraws every row, since the whole list content has changed.
					adapter.notifyDataSetChanged();

				}
			}
		});

	}


	// 1、实例化
	private NativeAd mNativeAd;
	private ATNative mATNative;
	//3、准备展示容器
	private ATNativeView mATNativeView;
	private View mSelfRenderView;

	@Override
	public void onResume() {
		// Forwards the fragment's resume to the native ad, if one is showing, before the base
		// class resumes.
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

	@Override
	public void onDestroyView() {

		// Destroys any shown native ad first, then detaches the SDK listeners so no callback can
		// reach this fragment after its views are gone.
		super.onDestroyView();
		destroyYsAd();

		if (mATNative != null) {
			mATNative.setAdListener(null);
			mATNative.setAdSourceStatusListener(null);
			mATNative.setAdMultipleLoadedListener(null);
		}

		// Unregisters every placement id that initCpAutoLoad added, so auto-loading stops when
		// this view is gone.
		for (Map.Entry<String, Boolean> entry : mCpAutoLoadPlacementIdMap.entrySet()) {
			ATInterstitialAutoAd.removePlacementId(entry.getKey());
		}
		if (mInterstitialAd != null) {
			mInterstitialAd.setAdSourceStatusListener(null);
			mInterstitialAd.setAdDownloadListener(null);
			mInterstitialAd.setAdListener(null);
			mInterstitialAd.setAdMultipleLoadedListener(null);
		}

	}


	/**
	 * The scenario id here matches the one entered before showYsAd, so the show is counted under
	 * that scenario.
	 */
	private ATShowConfig getYsATShowConfig() {
		ATShowConfig.Builder builder = new ATShowConfig.Builder();
		builder.scenarioId("native_ad_show_1");
		builder.showCustomExt("native_ad_show_custom_ext");
		return builder.build();
	}

	protected void printLogOnUI(String log) {
	}

	/***
	 * 关闭Native dislike的面板
	 */
	private void exitYsNativePanel() {
		// Reached from the ad's close button and hides the ad area entirely.
		destroyYsAd();
	}

	/**
	 * Does nothing if no native ad has been shown. Otherwise it empties and hides the container
	 * and destroys the ad, but the field still refers to the destroyed object.
	 */
	public void destroyYsAd() {
		if (mNativeAd != null) {
			mATNativeView.removeAllViews();
			mATNativeView.setVisibility(View.GONE);
			mNativeAd.destory();
		}
	}


	//2、创建并设置
	private void initYsATNativeAd(String placementID) {
		// The load callbacks only log. Showing is driven by the two-second readiness check in
		// initView, not by onNativeAdLoaded.
		mATNative = new ATNative(getActivity(), placementID, new ATNativeNetworkListener() {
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

	//4、加载广告
	private void loadYsAd(int w, int h) {
		// Makes sure the SDK is initialized before the request is made.
		SDKUtil.initSDK(getActivity());
		printLogOnUI(getString(R.string.anythink_ad_status_loading));

		Map<String, Object> localMap = new HashMap<>();

		/**
		 * 可选:设定媒体渲染的size大小（单位 px）
		 */

		localMap.put("key_width", w);
		localMap.put("key_height", h);
		mATNative.setLocalExtra(localMap);
		// Starts an asynchronous load. Readiness is checked later through isYsAdReady.
		mATNative.makeAdRequest();

	}

	//5、判断缓存
	private boolean isYsAdReady() {
		// Readiness comes from the SDK's ad status. The cache list below is only logged and does
		// not change the result.
		boolean isReady = mATNative.checkAdStatus().isReady();
		printLogOnUI("isAdReady：" + isReady);

		List<ATAdInfo> adCaches = mATNative.checkValidAdCaches();

		// A null cache list counts as 0 valid entries.
		int validCached = adCaches == null ? 0 : adCaches.size();
		Log.i(TAG, "Valid Cahce size:" + validCached);
		if (adCaches != null) {
			for (ATAdInfo adCache : adCaches) {
				Log.i(TAG, "\nCahce detail:" + adCache.toString());
			}
		}

		return isReady;
	}

	//6、展示广告
	private void showYsAd() {
		// A null result means nothing is cached for this placement, which leads to the else
		// branch.
		NativeAd nativeAd = mATNative.getNativeAd(getYsATShowConfig());
		if (nativeAd != null) {
			// Any ad shown earlier is destroyed before it is replaced, so the fragment holds only
			// one native ad at a time.
			if (mNativeAd != null) {
				mNativeAd.destory();
			}
			mNativeAd = nativeAd;
			mNativeAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
			/**
			 *  设置广告交互监听
			 *  第一：onAdImpressed, 广告展示回调 (推荐)
			 *  第二：onAdClicked,   广告点击回调 (可选)
			 *  第三：onAdVideoStart,广告视频播放开始 (可选)
			 *  第四：onAdVideoEnd,  广告视频播放结束 (可选)
			 *  第五：onAdVideoProgress,广告视频进度 (可选)
			 */
			// 设置监听
			mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
				@Override
				public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
					printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
				}

				/**
				 * 广告展示回调
				 * @param view
				 * @param entity
				 */
				@Override
				public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
					printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
					// A successful impression is passed on to MainActivity.reportInfo.
					MainActivity.reportInfo(entity);
				}

				/**
				 * 广告点击回调
				 * @param view
				 * @param entity
				 */
				@Override
				public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
					printLogOnUI("native ad onAdClicked:\n" + entity.toString());
				}

				/**
				 * 广告视频播放开始回调
				 * @param view
				 */
				@Override
				public void onAdVideoStart(ATNativeAdView view) {
					printLogOnUI("onAdVideoStart");
				}

				/**
				 * 广告视频播放完毕回调
				 * @param view
				 */
				@Override
				public void onAdVideoEnd(ATNativeAdView view) {
					printLogOnUI("onAdVideoEnd");
				}

				/**
				 * 广告视频播放器的进度回调
				 * @param view
				 * @param progress 播放进度
				 */
				@Override
				public void onAdVideoProgress(ATNativeAdView view, int progress) {
					printLogOnUI("onAdVideoProgress");
				}
			});
			// Closing the ad goes through exitYsNativePanel, which hides the whole ad area.
			mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
				@Override
				public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
					printLogOnUI("native ad onAdCloseButtonClick");
					exitYsNativePanel();
				}
			});
			// Clears any earlier render so two ads never stack in the container.
			mATNativeView.removeAllViews();

			ATNativePrepareInfo nativePrepareInfo = null;
			try {
				// The extended prepare info is created before rendering so that binding the
				// self-render view can fill it, including the call-to-action view used below.
				nativePrepareInfo = new ATNativePrepareExInfo();

				//获取广告类型isNativeExpress
				// true：广告为模版渲染广告（模板渲染不要在“native_selfrender_view.xml”设置资源）
				// false：广告为自渲染广告
				if (mNativeAd.isNativeExpress()) {
					mNativeAd.renderAdContainer(mATNativeView, null);
				} else {
					//自渲染时，需要将View与广告素材做绑定。
					SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(),
							mSelfRenderView, nativePrepareInfo);
					mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// ----- 下方代码用于控制Button文字显示 ----- start
			if (!mNativeAd.isNativeExpress()) {
				if (mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 && nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {//用来设置下载类广告的交互文字
					final TextView ctaTextView = ((TextView) nativePrepareInfo.getCtaView());
					mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
						@Override
						public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName,
													String appName) {
							// Each callback posts its label change to the main thread before
							// touching the TextView. This happens in every download callback
							// below.
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// While downloading, the button offers to pause. Pausing
									// switches it to resume, finishing to install, a failure back
									// to start, and installing to open the app.
									ctaTextView.setText("暂停下载");
									printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
								}
							});
						}

						@Override
						public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ctaTextView.setText("暂停下载");
									printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
								}
							});

						}

						@Override
						public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ctaTextView.setText("恢复下载");
									printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
								}
							});

						}

						@Override
						public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ctaTextView.setText("立即安装");
									printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
								}
							});

						}

						@Override
						public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ctaTextView.setText("开始下载");
									printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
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
			// ----- 上方代码用于控制Button文字显示 ----- end

			//7.准备渲染广告
			//添加View进去 展示信息流广告，否则广告没有渲染到容器上面也是不会有广告展现的
			mNativeAd.prepare(mATNativeView, nativePrepareInfo);

			// Made visible only after prepare, since destroyYsAd may have left the container
			// hidden.
			mATNativeView.setVisibility(View.VISIBLE);
		} else {
			printLogOnUI("this placement no cache!");
		}
	}

	/***
	 * 插屏广告
	 */
	private ATInterstitial mInterstitialAd;
	/**
	 * Holds every placement id registered for auto-loading so onDestroyView can remove each one.
	 * The value is always true.
	 */
	private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();


	//创建并设置CP
	private void initCpInterstitialAd() {

		// A new interstitial object replaces the field on every confirmed dialog, so only the
		// latest one gets its listeners detached in onDestroyView.
		mInterstitialAd = new ATInterstitial(mContext, LCAppcation.interstitialAdId);
		mInterstitialAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
		mInterstitialAd.setAdListener(new ATInterstitialExListener() {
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
			public void onInterstitialAdClose(ATAdInfo adInfo) {
				Log.i(TAG, "onInterstitialAdClose:\n" + adInfo.toString());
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

			@Override
			public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
				Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
			}

			@Override
			public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
				Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
			}
		});
		mInterstitialAd.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());


	}

	/**
	 * Auto-load callbacks only log the placement and any error.
	 */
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

	/**
	 * Passed to the auto-load show call. Only onInterstitialAdShow does more than log, by
	 * reporting the impression to MainActivity.
	 */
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
		public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
			Log.i(TAG, "onDeeplinkCallback:\n" + adInfo.toString() + "| isSuccess:" + isSuccess);
		}

		@Override
		public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
			Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
		}
	};

	private void initCpAutoLoad() {
		//初始化插屏广告 auto load api
		ATInterstitialAutoAd.init(mContext, null, autoLoadListener);
		String placementId = LCAppcation.interstitialAdId;
		mCpAutoLoadPlacementIdMap.put(placementId, true);
		ATInterstitialAutoAd.addPlacementId(placementId);
	}

	/**
	 * The scenario id matches the one entered before showCpAd.
	 */
	private ATShowConfig getCpATShowConfig() {
		ATShowConfig.Builder builder = new ATShowConfig.Builder();
		builder.scenarioId("interstitial_ad_show_1");
		builder.showCustomExt("interstitial_ad_show_custom_ext");

		return builder.build();
	}

	// 加载广告
	private void loadCpAd() {
		SDKUtil.initSDK(mContext);
		//广告还未加载前，需要判断mInterstitialAd是否为空
		if (mInterstitialAd == null) {
			return;
		}

		//设置媒体自定义数据
		HashMap<String, Object> localMap = new HashMap<>();
		mInterstitialAd.setNativeAdCustomRender(new GgBaseActivity.NativeAdCustomRender(mContext));
		mInterstitialAd.setLocalExtra(localMap);

		mInterstitialAd.load();
	}

	//7、判断缓存
	private void isCpAdReady() {
		ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
	}

	//8、展示广告
	private void showCpAd() {
		// Shows through the auto-load API for the interstitial placement with the fragment's
		// activity, the scenario config, the event listener and a revenue listener.
		ATInterstitialAutoAd.show(getActivity(), LCAppcation.interstitialAdId, getCpATShowConfig(), autoCpEventListener, new GgBaseActivity.AdRevenueListenerImpl());
	}
	@Override
	protected int setLayout() {
		return R.layout.fragment_drink;
	}
}

/*
 * Runs a sleep-reminder screen. The user picks a reminder time, turns a sleeping state on or off,
 * and schedules an exact system alarm that sends a broadcast to AlarmReceiver. A handler loop runs
 * about once a second. It refreshes the clock and, while sleeping, starts a looping alarm sound
 * and a dialog when the current minute equals the reminder minute. remindHour and remindMinute are
 * shared by the picker, the scheduled alarm, the countdown, the in-screen check and the snooze
 * button. When LCAppcation's isShowAd flag allows it, interstitial and reward-video ads go through
 * the SDK's auto-load classes. With isShowAd(3) set, the sleep toggle waits until a reward video
 * has been played to its end and closed.
 */
package com.talvalix.healthyexercise.fragment.home;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.ToastUtil;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.MainActivity;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.ad.base.GgBaseActivity;
import com.talvalix.healthyexercise.ad.util.SDKUtil;
import com.talvalix.healthyexercise.dialog.TimePickerBottomSheet;
import com.talvalix.healthyexercise.service.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
public class SleepReminderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = SleepReminderActivity.class.getSimpleName();

    /**
     * The two request codes must differ so the permission callbacks can tell which request
     * answered. The same code is passed on to the settings dialog shown after a permanent denial.
     */
    private static final int RC_EXACT_ALARM_PERMISSION = 1001;
    private static final int RC_NOTIFICATION_PERMISSION = 1002;

    /**
     * Kept as arrays because the EasyPermissions checks and requests take permission arrays.
     * Exact-alarm access is actually tested through AlarmManager, not through this array.
     */
    private static final String[] EXACT_ALARM_PERMISSION = {
            "android.permission.SCHEDULE_EXACT_ALARM"
    };

    private static final String[] NOTIFICATION_PERMISSION = {
            "android.permission.POST_NOTIFICATIONS"
    };

    private TextView tvCurrentTime, tvRemindTime, tvSleepStatus;
    private Button btnStartSleep, btnSetReminder;
    private AlarmManager alarmManager;
    /**
     * The broadcast last scheduled by setAlarm, kept so cancelAlarm can withdraw it. It stays null
     * until the first successful scheduling.
     */
    private PendingIntent alarmPendingIntent;

    /**
     * Replaced on each startCountdownTimer and set to null by stopCountdownTimer, so at most one
     * countdown updates the status text.
     */
    private CountDownTimer countDownTimer;
    /**
     * The reminder time in 24-hour form, 22:00 until the user picks another time or a snooze moves
     * it.
     */
    private int remindHour = 22;
    private int remindMinute = 0;
    /**
     * Chooses between starting and stopping on the sleep button and in the reward-video close
     * callback. checkRemindTime does nothing while it is false.
     */
    private boolean isSleeping = false;
    private MediaPlayer mediaPlayer;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the activity.
     * That is the UI thread, which lets the posted runnable touch views.
     */
    private Handler timeHandler = new Handler();
    /**
     * 24-hour hours and minutes, so 9:05 PM shows as 21:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private AlertDialog dialog;
    /**
     * Keeps the per-second check from stacking a new alarm dialog on every tick of the matching
     * minute. The dismiss listener clears it.
     */
    private boolean isAlarmDialogShowing;
    private ImageView ivBack;

    @Override
    protected int setLayout() {
        return R.layout.activity_sleep;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setView() {
        ivBack = fvbi(R.id.iv_back);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvRemindTime = findViewById(R.id.tvRemindTime);
        tvSleepStatus = findViewById(R.id.tvSleepStatus);
        btnStartSleep = findViewById(R.id.btnStartSleep);
        btnSetReminder = findViewById(R.id.btnSetReminder);
        // Runs only after tvRemindTime has been bound above, because it writes into that view. The
        // starting text is the 22:00 default.
        updateRemindTimeDisplay();
        // The first clock refresh comes one second later. Until then tvCurrentTime keeps its
        // layout text.
        startTimeUpdate();

        // Must come before any path that can reach setAlarm or cancelAlarm, since both dereference
        // alarmManager.
        initAlarmManager();
        // On Android 12 and later without exact-alarm access, this opens the system settings page
        // as soon as the screen appears.
        checkPermissions();

        // When isShowAd(2) is true, the interstitial instance and the auto-loader are prepared on
        // entry. The delayed block below shows the interstitial only if the auto-loader reports it
        // ready.
        if (LCAppcation.getInstance().isShowAd(2)){
            initCpInterstitialAd();
            initCpAutoLoad();
            isCpAdReady();

            // The two-second delay gives the auto-loader time to fill the placement before the
            // ready check, which asks the auto-loader that showCpAd shows from.
            new Handler().postDelayed(() -> {
                String placementId = LCAppcation.interstitialAdId;
                String scenarioId = "interstitial_ad_show_1";
                // Enters the same scenario id that getCpATShowConfig puts into the show config.
                ATInterstitial.entryAdScenario(placementId, scenarioId);
                if (ATInterstitialAutoAd.isAdReady(placementId)) {
                    showCpAd();
                }
            }, 2 * 1000);
        }
    }

    @Override
    protected void setClick() {
        // Closing the screen does not cancel the scheduled broadcast; onDestroy only stops the
        // in-screen loop, countdown and sound.
        ivBack.setOnClickListener(v -> finish());

        // The picker opens only when the needed permissions are held, as checked inside
        // showTimePickerDialog.
        btnSetReminder.setOnClickListener(v -> showTimePickerDialog());

        // With isShowAd(3) true, the tap only prepares and, one second later, shows the reward
        // video if the auto-loader has it ready. The real start or stop happens in
        // autoJlEventListener once that video is closed after playing to its end. If the ad is not
        // ready at that moment, this tap changes no state.
        btnStartSleep.setOnClickListener(v -> {
            if (LCAppcation.getInstance().isShowAd(3)){
                // The auto-loader is set up before the instance, and isJlAdReady runs last because
                // it returns early while mRewardVideoAd is null.
                initJlAutoLoad();
                initJlRewardVideoAd(LCAppcation.rewardVideoAdId);
                isJlAdReady();

                new Handler().postDelayed(() -> {
                    String placementId = LCAppcation.rewardVideoAdId;
                    String scenarioId = "reward_video_ad_show_1";
                    ATRewardVideoAd.entryAdScenario(placementId, scenarioId);
                    if (ATRewardVideoAutoAd.isAdReady(placementId)) {
                        showJlAd();
                    };
                }, 1000);
            } else {
                // Without the reward-video flag, the tap toggles the sleeping state at once.
                if (isSleeping) {
                    stopSleepTracking();
                } else {
                    startSleepTracking();
                }
            }
        });
    }

    /**
     * Permissions are requested one at a time: exact alarm first, then notifications, once the
     * exact alarm is held.
     */
    private void checkPermissions() {
        if (hasExactAlarmPermission()) {
            checkNotificationPermission();
        } else {
            requestExactAlarmPermission();
        }
    }

    private boolean hasExactAlarmPermission() {
        // SCHEDULE_EXACT_ALARM exists only from Android 12 (API 31). Older versions can set exact
        // alarms without it, so they count as granted. It is a special access, not a runtime
        // permission, so the alarm manager tells whether it is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cast straight from the system service instead of using the alarmManager field, so
            // the check also works before initAlarmManager has run.
            return ((AlarmManager) getSystemService(ALARM_SERVICE)).canScheduleExactAlarms();
        }
        return true;
    }

    /**
     * A runtime request cannot grant exact alarms, so the system page for this app's exact-alarm
     * access is opened. Back on this screen, 去授权 in the 需要权限 dialog checks again and moves on
     * to notifications.
     */
    @AfterPermissionGranted(RC_EXACT_ALARM_PERMISSION)
    private void requestExactAlarmPermission() {
        if (hasExactAlarmPermission()) {
            checkNotificationPermission();
        } else {
            startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + getPackageName())));
        }
    }

    /**
     * Below Android 13 (API 33), POST_NOTIFICATIONS is not a runtime permission, so nothing is
     * asked. Nothing is asked either when it is already granted.
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!EasyPermissions.hasPermissions(this, NOTIFICATION_PERMISSION)) {
                requestNotificationPermission();
            }
        }
    }

    @AfterPermissionGranted(RC_NOTIFICATION_PERMISSION)
    private void requestNotificationPermission() {
        // The checks repeat because EasyPermissions can call this annotated method again after the
        // request is granted. At that point hasPermissions is true and nothing is requested twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!EasyPermissions.hasPermissions(this, NOTIFICATION_PERMISSION)) {
                // EasyPermissions shows the rationale text, which says notifications are needed to
                // show the sleep reminder, when it decides one is due. The system result then
                // returns through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(
                        this,
                        "应用需要通知权限来显示睡眠提醒。",
                        RC_NOTIFICATION_PERMISSION,
                        NOTIFICATION_PERMISSION
                );
            }
        }
    }

    /**
     * The result is true when exact alarms are allowed and, on Android 13 and later, notifications
     * are granted too. For example, on API 30 both checks pass by default and the result is true.
     * On API 34 with notifications denied it is false.
     */
    private boolean hasRequiredPermissions() {
        boolean exactAlarmGranted = hasExactAlarmPermission();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean notificationGranted = EasyPermissions.hasPermissions(this, NOTIFICATION_PERMISSION);
            return exactAlarmGranted && notificationGranted;
        }

        return exactAlarmGranted;
    }

    /**
     * 去授权 restarts the same chain as on entry: exact alarm first, then notifications. 取消 only
     * closes the dialog.
     */
    private void showPermissionRequiredDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要权限")
                .setMessage("设置睡眠提醒需要精确闹钟权限。请先授予相关权限。")
                .setPositiveButton("去授权", (dialog, which) -> checkPermissions())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Picking a time, starting sleep and snoozing all schedule through this guard. Without the
     * permissions, no alarm is set and the dialog appears instead.
     */
    private void setAlarmWithPermissionCheck() {
        if (!hasRequiredPermissions()) {
            showPermissionRequiredDialog();
            return;
        }

        setAlarm();
    }

    private void initAlarmManager() {
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    }

    private void showTimePickerDialog() {
        if (!hasRequiredPermissions()) {
            showPermissionRequiredDialog();
            return;
        }

        TimePickerBottomSheet timePickerBottomSheet = new TimePickerBottomSheet();
        // Opens the picker on the reminder time currently in effect.
        timePickerBottomSheet.setInitialTime(remindHour, remindMinute);
        timePickerBottomSheet.setOnTimeSetListener((hour, minute) -> {

            // The interstitial is prepared here and shown two seconds later if ready. The new time
            // below is saved and scheduled right away, without waiting for the ad.
            if (LCAppcation.getInstance().isShowAd(2)){
                initCpInterstitialAd();
                initCpAutoLoad();
                isCpAdReady();
                new Handler().postDelayed(() -> {
                    String placementId = LCAppcation.interstitialAdId;
                    String scenarioId = "interstitial_ad_show_1";
                    ATInterstitial.entryAdScenario(placementId, scenarioId);
                    // Asks the instance that initCpInterstitialAd just built.
                    if (mInterstitialAd.isAdReady()) {
                        showCpAd();
                    }
                }, 2 * 1000);
            }

            // Stored before scheduling, because setAlarm reads remindHour and remindMinute when it
            // builds the trigger time.
            remindHour = hour;
            remindMinute = minute;
            updateRemindTimeDisplay();
            // setAlarm cancels the broadcast this activity scheduled before, so a new pick moves
            // the reminder instead of adding a second one.
            setAlarmWithPermissionCheck();
        });
        timePickerBottomSheet.show(getSupportFragmentManager(), "TimePicker");
    }

    private void updateRemindTimeDisplay() {
        // Zero-padded two-digit fields, so hour 7 and minute 5 show as "07:05".
        String timeStr = String.format(Locale.getDefault(), "%02d:%02d", remindHour, remindMinute);
        tvRemindTime.setText("提醒时间: " + timeStr);
    }

    /**
     * Posts the first tick only. After that the runnable reposts itself.
     */
    private void startTimeUpdate() {
        timeHandler.postDelayed(timeUpdateRunnable, 1000);
    }

    /**
     * Created along with the object, so it already exists when setView calls startTimeUpdate. It
     * keeps reposting itself until onDestroy removes it from timeHandler.
     */
    private Runnable timeUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            updateCurrentTime();
            checkRemindTime();
            // Reposted after the work is done, so ticks never overlap; each starts about one
            // second after the previous one ends.
            timeHandler.postDelayed(this, 1000);
        }
    };

    private void updateCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        String currentTime = timeFormat.format(calendar.getTime());
        tvCurrentTime.setText(currentTime);
    }

    private void checkRemindTime() {
        // Reminders fire in the screen only while sleeping. Outside that state the ticks just
        // refresh the clock.
        if (!isSleeping) return;

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // Matching is at minute granularity, so seconds are ignored. The alarm sound started on
        // the first tick keeps playing through the other ticks of that minute.
        if (currentHour == remindHour && currentMinute == remindMinute) {
            triggerAlarm();
        }
    }

    /**
     * Builds the next calendar moment at the reminder time. If that moment is already past today,
     * it rolls to tomorrow. Example: at 23:10 with a 22:00 reminder, today's 22:00 is before now,
     * so one day is added and the alarm is set for 22:00 the next day.
     */
    private void setAlarm() {
        // Withdraws the broadcast held from an earlier call first, so this activity keeps at most
        // one pending reminder.
        cancelAlarm();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, remindHour);
        calendar.set(Calendar.MINUTE, remindMinute);
        // Seconds are zeroed so the alarm lands at the start of the minute. Milliseconds keep the
        // value of the current clock.
        calendar.set(Calendar.SECOND, 0);

        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // An explicit intent to AlarmReceiver with action SLEEP_REMINDER_ALARM. The reminder time
        // goes along as HH:mm text under the key remind_time.
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction("SLEEP_REMINDER_ALARM");
        intent.putExtra("remind_time", String.format("%02d:%02d", remindHour, remindMinute));

        // Request code 0 and the same intent identity on every call mean the same PendingIntent
        // slot is reused. FLAG_UPDATE_CURRENT puts the newest remind_time extra into it, and
        // Android 12 and later require an explicit mutability flag for apps targeting them.
        alarmPendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The broadcast is only scheduled when exact-alarm access is held.
        // setExactAndAllowWhileIdle on RTC_WAKEUP fires at that wall-clock time and wakes the
        // device, even in idle mode.
        if (hasExactAlarmPermission()) {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    alarmPendingIntent
            );
            ToastUtil.showShortToast("已设置精确闹钟");
        }
    }

    /**
     * Removes the alarm from AlarmManager and also cancels the PendingIntent itself. When nothing
     * was scheduled yet, it does nothing.
     */
    private void cancelAlarm() {
        if (alarmPendingIntent != null) {
            alarmManager.cancel(alarmPendingIntent);
            alarmPendingIntent.cancel();
        }
    }

    /**
     * The same permission guard as the picker, so sleeping cannot start without a schedulable
     * alarm.
     */
    private void startSleepTracking() {
        if (!hasRequiredPermissions()) {
            showPermissionRequiredDialog();
            return;
        }

        isSleeping = true;
        btnStartSleep.setText("停止睡眠");
        tvSleepStatus.setText("睡眠状态: 睡眠中 💤");
        tvSleepStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));

        // Schedules the system alarm for the current reminder time. The countdown below only
        // drives the status text.
        setAlarmWithPermissionCheck();
        startCountdownTimer();
    }

    /**
     * Reverses startSleepTracking: clears the flag so checkRemindTime stops matching, cancels the
     * scheduled broadcast and countdown, and silences any alarm sound that is playing.
     */
    private void stopSleepTracking() {
        isSleeping = false;
        btnStartSleep.setText("开始睡眠");
        tvSleepStatus.setText("睡眠状态: 未开始");
        tvSleepStatus.setTextColor(getResources().getColor(android.R.color.darker_gray));

        cancelAlarm();
        stopCountdownTimer();
        stopAlarm();
    }

    /**
     * The countdown target is worked out the same way as in setAlarm. Example: at 21:30:00 with a
     * 22:00 reminder, millisUntilFinished is 1,800,000, which is 30 minutes.
     */
    private void startCountdownTimer() {
        stopCountdownTimer();

        Calendar now = Calendar.getInstance();
        Calendar remindTime = Calendar.getInstance();
        remindTime.set(Calendar.HOUR_OF_DAY, remindHour);
        remindTime.set(Calendar.MINUTE, remindMinute);
        remindTime.set(Calendar.SECOND, 0);

        if (remindTime.before(now)) {
            remindTime.add(Calendar.DAY_OF_YEAR, 1);
        }

        long millisUntilFinished = remindTime.getTimeInMillis() - now.getTimeInMillis();

        // Ticks every 1000 ms on the thread that created it, here the UI thread, so onTick may
        // write the status view. When it finishes, the status keeps its last text; the reminder
        // itself comes from checkRemindTime.
        countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
            public void onTick(long millisUntilFinished) {
                updateCountdownDisplay(millisUntilFinished);
            }

            public void onFinish() {

            }
        }.start();
    }

    /**
     * Splits milliseconds into h:m:s. Example: 5,025,000 ms gives 1 hour, then 1,425,000 ms left
     * over gives 23 minutes, and 45,000 ms gives 45 seconds, shown as "距离提醒: 01:23:45".
     */
    private void updateCountdownDisplay(long millisUntilFinished) {
        long hours = millisUntilFinished / (60 * 60 * 1000);
        long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (millisUntilFinished % (60 * 1000)) / 1000;

        String timeLeft = String.format(Locale.getDefault(),
                "距离提醒: %02d:%02d:%02d", hours, minutes, seconds);
        // Overwrites the whole status text each tick, keeping the sleeping label from
        // startSleepTracking as the first line.
        tvSleepStatus.setText("睡眠状态: 睡眠中 💤\n" + timeLeft);
    }

    private void stopCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Called on every tick of the matching minute. The duplicates are absorbed by the playing
     * check in playAlarmSound and the isAlarmDialogShowing flag in showAlarmDialog.
     */
    private void triggerAlarm() {
        playAlarmSound();
        showAlarmDialog();
    }

    private void playAlarmSound() {
        try {
            // A sound still playing goes on, so the per-second check does not restart it. Otherwise
            // the previous player is released first, so at most one looping alarm sound exists.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            // The default alarm ringtone can be null when none is set, so the default notification
            // sound is used instead.
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (alarmSound == null) {
                alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

            // MediaPlayer.create returns null when the URI cannot be prepared. The next call then
            // throws, and the catch below logs it, so no sound plays.
            mediaPlayer = MediaPlayer.create(this, alarmSound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no sound is playing. After a stop, the player is released and the field
     * set to null.
     */
    private void stopAlarm() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showAlarmDialog() {
        // Returns early while a dialog from an earlier tick is still on screen.
        if (isAlarmDialogShowing) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("⏰ 睡眠提醒")
                .setMessage("已经是" + String.format("%02d:%02d", remindHour, remindMinute) +
                        "了，该醒了！")
                .setCancelable(false)
                .setPositiveButton("关闭提醒", (dialog, which) -> {
                    stopAlarm();
                    stopSleepTracking();
                })
                .setNegativeButton("稍后提醒", (dialog, which) -> {
                    stopAlarm();
                    remindHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    int minute = Calendar.getInstance().get(Calendar.MINUTE);
                    // Example: at 23:55, remindMinute becomes 65, which is 60 or more, so the hour
                    // wraps to (23+1)%24 = 0 and the minute becomes 55-50 = 5. The new reminder is
                    // 00:05.
                    remindMinute = minute + 10;
                    if (remindMinute >= 60) {
                        remindHour = (remindHour + 1) % 24;
                        remindMinute = minute - 50;
                    }
                    // Reschedules the system broadcast for the snoozed time. setAlarm rolls it to
                    // tomorrow if that moment is already past.
                    setAlarmWithPermissionCheck();
                    updateRemindTimeDisplay();
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isAlarmDialogShowing = false;
                    }
                });

        // The dialog is built anew each time, so its message shows the current reminder time, which
        // a snooze may have moved.
        dialog = builder.create();
        dialog.show();
        isAlarmDialogShowing = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting tick loop. Otherwise it would keep running and keep a reference
        // to this destroyed activity.
        timeHandler.removeCallbacks(timeUpdateRunnable);
        stopCountdownTimer();
        stopAlarm();
        // The scheduled system alarm is kept, so the reminder still fires after this screen closes.
        // The map keys are the placement ids added by initCpAutoLoad. Repeated puts of the same id
        // leave a single key, so each id is removed once.
        for (Map.Entry<String, Boolean> stringBooleanEntry : mCpAutoLoadPlacementIdMap.entrySet()) {
            String placementId = stringBooleanEntry.getKey().toString();
            ATInterstitialAutoAd.removePlacementId(placementId);
        }
        // The listeners are anonymous classes that hold this activity, so they are detached from
        // the SDK objects here.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
        for (Map.Entry<String, Boolean> stringBooleanEntry : mJlAutoLoadPlacementIdMap.entrySet()) {
            String placementId = stringBooleanEntry.getKey().toString();
            ATRewardVideoAutoAd.removePlacementId(placementId);
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied. It
        // also calls again any method annotated with the same request code once all of its
        // permissions are granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // easy-permissions对权限回调转交
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the exact-alarm code moves on in the chain, to the notification check. A grant for
        // notifications needs no further step.
        if (requestCode == RC_EXACT_ALARM_PERMISSION) {
            checkNotificationPermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows a short toast naming which permission was denied. Any other request code gets no
        // toast.
        if (requestCode == RC_EXACT_ALARM_PERMISSION) {
            ToastUtil.showShortToast("精确闹钟权限被拒绝，将使用不精确闹钟");
        } else if (requestCode == RC_NOTIFICATION_PERMISSION) {
            ToastUtil.showShortToast("通知权限被拒绝，可能无法收到提醒");
        }

        // somePermissionPermanentlyDenied is true when the user chose not to be asked again. A
        // normal request can then no longer show the system prompt, so the system settings are
        // offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionPermanentlyDeniedDialog(requestCode);
        }
    }

    /**
     * Fills the title and rationale for the two known request codes. Any other code returns
     * without showing anything.
     */
    private void showPermissionPermanentlyDeniedDialog(int requestCode) {
        String title = "";
        String rationale = "";

        if (requestCode == RC_EXACT_ALARM_PERMISSION) {
            title = "精确闹钟权限被永久拒绝";
            rationale = "精确闹钟权限已被永久拒绝，应用将使用不精确闹钟（可能有几分钟误差）。您可以在系统设置中重新授权。";
        } else if (requestCode == RC_NOTIFICATION_PERMISSION) {
            title = "通知权限被永久拒绝";
            rationale = "通知权限已被永久拒绝，应用可能无法显示睡眠提醒。您可以在系统设置中重新授权。";
        } else {
            return;
        }

        new AppSettingsDialog.Builder(this)
                .setTitle(title)
                .setRationale(rationale)
                .setPositiveButton("去设置")
                .setNegativeButton("取消")
                .setRequestCode(requestCode)
                .build()
                .show();
    }

    /**
     * Built anew by every initCpInterstitialAd call. It is null until the first call, which
     * onDestroy checks before detaching listeners.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Both maps are used as sets of placement ids handed to the auto-loaders, so onDestroy can
     * remove each one. The Boolean value is always true.
     */
    private final Map<String, Boolean> mJlAutoLoadPlacementIdMap = new HashMap<>();
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();
    private void initCpInterstitialAd() {
        // Each call replaces the earlier instance. Its listener below only logs events.
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
        // Set Ad Listener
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
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

        });
        // Set up AdSource StatusListener.
        mInterstitialAd.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void initCpAutoLoad() {
        // Starts the interstitial auto-loader with the logging listener, then registers the
        // placement so the SDK keeps an ad loaded for it. The id is also recorded for removal in
        // onDestroy.
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        String placementId = LCAppcation.interstitialAdId;
        mCpAutoLoadPlacementIdMap.put(placementId, true);
        ATInterstitialAutoAd.addPlacementId(placementId);
    }

    /**
     * Auto-load listener passed to ATInterstitialAutoAd.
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
     * Its scenario id is the same string passed to ATInterstitial.entryAdScenario before the show.
     */
    private ATShowConfig getCpATShowConfig() {
        final ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Initializes the SDK through SDKUtil, then loads the manual instance with a native custom
     * renderer and empty local extras. It returns early if initCpInterstitialAd has not run yet.
     */
    private void loadCpAd() {
        SDKUtil.initSDK(SleepReminderActivity.this);

        if (mInterstitialAd == null ) {
            return;
        }

        Map<String, Object> localExtra = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new GgBaseActivity.NativeAdCustomRender(SleepReminderActivity.this));
        mInterstitialAd.setLocalExtra(localExtra);
        mInterstitialAd.load();
    }

    private void isCpAdReady() {
        // Only queries readiness; the answer is not kept, and the delayed show paths ask again
        // later.
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void showCpAd() {
        // Shows the auto-loaded interstitial for the configured placement, with the scenario
        // config, the event listener below and a revenue listener.
        ATInterstitialAutoAd.show(this,
                LCAppcation.interstitialAdId,
                getCpATShowConfig(),
                autoCpEventListener,
                new GgBaseActivity.AdRevenueListenerImpl());
    }

    /**
     * Event listener used when showing the auto-loaded interstitial ad.
     */
    private final ATInterstitialAutoEventListener autoCpEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdClicked:" + atAdInfo.toString());

        }

        @Override
        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + atAdInfo.toString());
            // Ad info is passed to MainActivity.reportInfo only when the interstitial is actually
            // shown.
            MainActivity.reportInfo(atAdInfo);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdClose:" + atAdInfo.toString());

        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + atAdInfo.toString());

        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + atAdInfo.toString());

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
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }
    };

    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Set when a reward video plays to its end and consumed in onRewardedVideoAdClosed. Only that
     * pair decides whether the sleep toggle runs.
     */
    private boolean onRewardedVideoAdPlayEnd = false; // 用于奖励视频广告播放完成标志

    /**
     * Initialize the RewardedVideo ad and its listeners.
     *
     * @param placementId ad placement id
     */
    private void initJlRewardVideoAd(String placementId) {

        // Each sleep-button tap builds a new instance. The earlier one loses its last reference
        // here, and onDestroy detaches listeners only from the newest.
        mRewardVideoAd = new ATRewardVideoAd(this, placementId);
        mRewardVideoAd.setAdRevenueListener(new GgBaseActivity.AdRevenueListenerImpl());
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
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
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo entity) {
                Log.i(TAG, "onAgainReward:\n" + entity.toString());
                printJlRewardInfo("onAgainReward rewardInfo", entity);
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onAgainRewardFailed:\n" + entity.toString());
                printJlRewardInfo("onAgainRewardFailed rewardInfo", entity);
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
                printJlRewardInfo("onReward rewardInfo", entity);
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onRewardFailed:\n" + entity.toString());

                printJlRewardInfo("onRewardFailed rewardInfo", entity);
            }
        });
        mRewardVideoAd.setAdSourceStatusListener(new GgBaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Auto-load listener passed to ATRewardVideoAutoAd.
     */
    public final ATRewardVideoAutoLoadListener autoJlLoadListener = new ATRewardVideoAutoLoadListener() {

        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            // The SDK's placement argument is replaced with LCAppcation.rewardVideoAdId, so the
            // local extras are always set for that id whatever the callback reports.
            placementId = LCAppcation.rewardVideoAdId;
            initJlPlacementIdLocalExtra(placementId);
            Log.i(TAG, "PlacementId:" + placementId + ": " + "onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": " + "onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    private void initJlAutoLoad() {
        // Starts the reward-video auto-loader with autoJlLoadListener, which refreshes local
        // extras on each auto-load. The placement is then registered and recorded for removal in
        // onDestroy.
        ATRewardVideoAutoAd.init(this, null, autoJlLoadListener);

        String placementId = LCAppcation.rewardVideoAdId;
        mJlAutoLoadPlacementIdMap.put(placementId, true);
        ATRewardVideoAutoAd.addPlacementId(placementId);
    }

    private void loadJlAd() {
        // Same shape as loadCpAd, but for the reward video and with fixed user extras. It returns
        // early while mRewardVideoAd is null.
        SDKUtil.initSDK(SleepReminderActivity.this);

        if (mRewardVideoAd == null) {
            return;
        }

        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("user_id", "test_userid_001");
        localExtra.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localExtra);
        mRewardVideoAd.load();
    }

    /**
     * Checks whether the auto-loaded reward video ad is ready; the result is not used.
     */
    private void isJlAdReady() {
        if (mRewardVideoAd == null) {
            return;
        }
        ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);
    }

    private void showJlAd() {
        // Shows the auto-loaded reward video. Its close callback in autoJlEventListener is what
        // finally toggles sleep tracking.
        ATRewardVideoAutoAd.show(this,
                LCAppcation.rewardVideoAdId,
                getJlATShowConfig(),
                autoJlEventListener,
                new GgBaseActivity.AdRevenueListenerImpl());
    }

    /**
     * Event listener used when showing the auto-loaded reward video ad.
     */
    final ATRewardVideoAutoEventListener autoJlEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());
            // Ad info is passed to MainActivity.reportInfo when playback starts.
            MainActivity.reportInfo(atAdInfo);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd1:\n" + atAdInfo.toString());

            // Records that the video reached its end, so the close callback knows the toggle is
            // earned.
            onRewardedVideoAdPlayEnd = true;

        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + atAdInfo.toString());

            // The toggle happens only when this video played to its end. The flag is cleared here,
            // so a later video closed early toggles nothing.
            if (onRewardedVideoAdPlayEnd) {
                onRewardedVideoAdPlayEnd = false;
                if (isSleeping) {
                    stopSleepTracking();
                } else {
                    startSleepTracking();
                }
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            Log.e(TAG, "onReward:\n" + atAdInfo.toString());
            printJlRewardInfo("onReward rewardInfo", atAdInfo);

        }

        @Override
        public void onRewardFailed(ATAdInfo atAdInfo) {
            Log.e(TAG, "onRewardFailed:\n" + atAdInfo.toString());
            printJlRewardInfo("onRewardFailed rewardInfo", atAdInfo);

        }


        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + adInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + atAdInfo.toString() + "｜error：" + adError.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + atAdInfo.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
            printJlRewardInfo("onAgainReward rewardInfo", atAdInfo);
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAgainRewardFailed:\n" + atAdInfo.toString());
            printJlRewardInfo("onAgainRewardFailed rewardInfo", atAdInfo);
        }
    };

    /**
     * Its scenario id is the same string passed to ATRewardVideoAd.entryAdScenario before the
     * show.
     */
    private ATShowConfig getJlATShowConfig() {
        final ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("reward_video_ad_show_1");
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Static, so the listener field can call it without an instance. The custom data includes the
     * placement id and the current time, so each auto-load gets a different value. Example:
     * placement "p1" at 1000 ms gives "test_userdata_001_p1_1000".
     */
    public static void initJlPlacementIdLocalExtra(String placementId) {
        String userdata = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> localExtra = new HashMap<>();
        // user id
        localExtra.put("user_id", "test_userid_001");
        // user custom data
        localExtra.put("user_custom_data", userdata);
        Log.i(TAG, "Set PlacementId:"
                + placementId
                + ": "
                + "UserId:test_userid_001| userdata:"
                + userdata);
        ATRewardVideoAutoAd.setLocalExtra(placementId, localExtra);
    }

    /**
     * Reads the reward details under the key at_reward_info in the ad's extra map and logs each
     * entry at error level. A null extra map, a missing key or a value that is not a Map logs
     * nothing.
     */
    private static void printJlRewardInfo(String prefixTip, ATAdInfo adInfo) {
            Map<String, Object> extInfo = adInfo.getExtInfoMap();
        if (extInfo != null) {
            Object obj = extInfo.get("at_reward_info");
            if (!(obj instanceof Map) ) return;
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) obj).entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    Log.e(TAG, prefixTip + ": " + "key=" + key + ", value=" + value);
                }
        }
    }
}

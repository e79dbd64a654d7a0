/*
 * Tests the sleep reminder screen: picking a time, the exact alarm it schedules, permission
 * handling, and sleep tracking with its once-a-second status update. It also tests the ringing
 * dialog with snooze, and the broadcast receiver. Time is controlled through the default time
 * zone, not the clock: localClockAt shifts the zone so the real current moment reads as the wanted
 * local time. restoreZone puts the zone back after every test. Idling the looper then drives the
 * screen's per-second checks.
 */
package com.talvalix.healthyexercise;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.provider.Settings;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvalix.healthyexercise.fragment.home.SleepReminderActivity;
import com.talvalix.healthyexercise.service.AlarmReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SleepTest {
    /**
     * One minute in milliseconds; all expected trigger times are built in these units.
     */
    private static final long MINUTE = 60_000;
    /**
     * Captured when each test instance is created, before that test changes the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void reminderTimeSetsAnExactAlarmForItsNextOccurrence() throws Exception {
        long now = localClockAt(6, 0);
        SleepReminderActivity activity = start(true);
        // At 06:00 local a 07:30 reminder is 90 minutes ahead, so the alarm must fire at the start
        // of the current minute plus 90 minutes.
        pick(activity, 7, 30);

        assertEquals("提醒时间: 07:30", text(activity, R.id.tvRemindTime));
        assertEquals("已设置精确闹钟", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertNear(now + 90 * MINUTE, alarm.triggerAtTime);
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
        // The alarm's PendingIntent must carry this action to AlarmReceiver; the last test shows
        // the receiver ignoring other actions.
        assertEquals("SLEEP_REMINDER_ALARM", broadcast.getAction());
    }

    @Test
    public void aReminderTimeAlreadyPassedTodayGoesToTomorrow() throws Exception {
        long now = localClockAt(23, 0);
        SleepReminderActivity activity = start(true);
        pick(activity, 22, 0);
        // At 23:00 a 22:00 reminder has already passed, so it moves to the next day, 23 hours
        // ahead.
        assertNear(now + 23 * 60 * MINUTE, alarms().getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void withoutThePermissionsTheReminderAsksForThem() {
        // start(false) grants neither exact alarms nor notifications, so opening the screen sends
        // the user to the system page for exact alarms.
        SleepReminderActivity activity = start(false);
        // Exact alarms are a special access that no runtime request grants: its system page opens.
        Intent access = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, access.getAction());
        assertEquals("package:" + activity.getPackageName(), access.getDataString());
        // Without permission, setting a reminder shows the 需要权限 dialog instead of the time picker,
        // and starting sleep leaves the button unchanged with no alarm scheduled.
        Support.click(activity.findViewById(R.id.btnSetReminder));
        AlertDialog needed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要权限", shadowOf(needed).getTitle().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TimePicker"));
        Support.click(activity.findViewById(R.id.btnStartSleep));
        assertEquals("开始睡眠", text(activity, R.id.btnStartSleep));
        assertNull(alarms().getNextScheduledAlarm());

        // Once exact alarms are allowed, 去授权 asks for the notification permission next.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Support.click(needed.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void sleepTrackingTogglesTheStatusAndTheCountdown() {
        SleepReminderActivity activity = start(true);
        // Starting sleep schedules one alarm, and after a second of looper time the status shows
        // the countdown. Stopping resets the status and leaves no alarm scheduled.
        Support.click(activity.findViewById(R.id.btnStartSleep));
        assertEquals("停止睡眠", text(activity, R.id.btnStartSleep));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(activity, R.id.tvSleepStatus).startsWith("睡眠状态: 睡眠中 💤\n距离提醒: "));
        assertEquals(1, alarms().getScheduledAlarms().size());

        Support.click(activity.findViewById(R.id.btnStartSleep));
        assertEquals("开始睡眠", text(activity, R.id.btnStartSleep));
        assertEquals("睡眠状态: 未开始", text(activity, R.id.tvSleepStatus));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void atTheReminderMinuteTheAlarmShowsAndSnoozeWrapsPastTheHour() throws Exception {
        long now = localClockAt(23, 55);
        // The alarm ringtone's data source is registered with a 60 s length so the shadow media
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SleepReminderActivity activity = start(true);
        // The reminder is set to the current minute, so the first per-second check after sleep
        // starts already rings.
        pick(activity, 23, 55);
        Support.click(activity.findViewById(R.id.btnStartSleep));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        AlertDialog alarm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alarm.isShowing());
        assertEquals("已经是23:55了，该醒了！", shadowOf(alarm).getMessage().toString());
        // The sound goes on through the later checks of the same minute, not restarted each second.
        MediaPlayer sound = player(activity);
        // Two more seconds inside the same minute must keep the same MediaPlayer instance playing;
        // a new instance would mean the sound restarted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertSame(sound, player(activity));
        assertTrue(sound.isPlaying());
        // Snooze adds ten minutes: 23:55 becomes 00:05, wrapping past both the hour and midnight,
        // and the alarm moves to the current minute plus 10 minutes.
        Support.click(alarm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("提醒时间: 00:05", text(activity, R.id.tvRemindTime));
        assertNear(now + 10 * MINUTE, alarms().getNextScheduledAlarm().triggerAtTime);

        // At the snoozed minute it rings again; 关闭提醒 ends the sleep.
        localClockAt(0, 5);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        alarm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alarm.isShowing());
        assertEquals("已经是00:05了，该醒了！", shadowOf(alarm).getMessage().toString());
        Support.click(alarm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("开始睡眠", text(activity, R.id.btnStartSleep));
        assertEquals("睡眠状态: 未开始", text(activity, R.id.tvSleepStatus));
    }

    @Test
    public void theAlarmBroadcastOpensTheSleepScreenAndOtherActionsAreIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(app, new Intent("SOMETHING_ELSE"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The reminder is set, then the user leaves the screen: the alarm stays scheduled.
        ActivityController<SleepReminderActivity> screen = screen(true);
        pick(screen.get(), 7, 30);
        screen.pause().stop().destroy();
        new AlarmReceiver().onReceive(app, shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SleepReminderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("07:30", opened.getStringExtra("remind_time"));
    }

    private static SleepReminderActivity start(boolean granted) {
        return screen(granted).get();
    }

    private static ActivityController<SleepReminderActivity> screen(boolean granted) {
        if (granted) {
            // Both grants are set before setup, so the screen's start-up permission check already
            // sees them.
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        }
        return Robolectric.buildActivity(SleepReminderActivity.class).setup();
    }

    private static MediaPlayer player(SleepReminderActivity activity) throws Exception {
        Field field = SleepReminderActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(activity);
    }

    /** Turns the hour and minute wheels as a user would, then confirms. */
    private static void pick(SleepReminderActivity activity, int hour, int minute) {
        Support.click(activity.findViewById(R.id.btnSetReminder));
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("TimePicker");
        turn(sheet.getView().findViewById(R.id.npHour), hour);
        turn(sheet.getView().findViewById(R.id.npMinute), minute);
        Support.click(sheet.getView().findViewById(R.id.btnConfirm));
    }

    private static void turn(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not call the value change listener, so the test calls it
        // itself with the old and new values, as a user's turn would.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Moves the local clock to hour:minute (today's seconds kept) through the time zone. */
    private static long localClockAt(int hour, int minute) throws InterruptedException {
        // Waiting out seconds 55 to 59 keeps the test from crossing into the next minute, which
        // would shift every expected trigger time by a minute.
        while (System.currentTimeMillis() / 1000 % 60 >= 55) {
            Thread.sleep(200);
        }
        long now = System.currentTimeMillis();
        // now / MINUTE % 1440 is the UTC minute of the day, because epoch days start at UTC
        // midnight. Example: at 10:20 UTC (620) with a 06:00 target (360), 360 − 620 = −260, which
        // floorMod turns into 1180.
        long offset = Math.floorMod(hour * 60 + minute - now / MINUTE % 1440, 1440);
        // Offsets above 720 minutes become negative so the zone stays within twelve hours: 1180
        // becomes −260 minutes, a zone of UTC−04:20, where 10:20 UTC reads 06:00.
        TimeZone.setDefault(new SimpleTimeZone((int) ((offset > 720 ? offset - 1440 : offset) * MINUTE), "Test"));
        // Returns the current instant cut down to the whole minute, the base that the expected
        // trigger times are built from.
        return now - now % MINUTE;
    }

    private static void assertNear(long expected, long actual) {
        // Accepts any difference under one second between the expected and the scheduled trigger
        // time.
        assertTrue("expected " + expected + " but was " + actual, Math.abs(expected - actual) < 1000);
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private static String text(SleepReminderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

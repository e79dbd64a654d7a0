/*
 * Covers the home tab: the step goal sheet and how it carries over to a new activity, and step
 * counting through a real StepCounterService fed with fake step-counter sensor events. It also
 * covers the shortcut icons and one CircleProgressView animation rule. The sensor test wires the
 * service into the shadow application so binding reaches it, then walks through the permission
 * request. It then checks that counts keep growing after the main activity is destroyed. home
 * finds the HomeFragment, whose child fragment manager holds the goal sheet and which receives the
 * permission result.
 */
package com.talvalix.healthyexercise;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.talvalix.healthyexercise.fragment.home.BFRActivity;
import com.talvalix.healthyexercise.fragment.home.BMIActivity;
import com.talvalix.healthyexercise.fragment.home.HomeFragment;
import com.talvalix.healthyexercise.fragment.home.SleepReminderActivity;
import com.talvalix.healthyexercise.service.StepCounterService;
import com.talvalix.healthyexercise.utils.StepDataManager;
import com.talvalix.healthyexercise.view.CircleProgressView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() throws Exception {
        Support.startServer();
    }

    @Test
    public void stepGoalIsShownOnTheRingAndKeptAcrossStarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any goal is chosen the target text is hidden.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.tv_home_target).getVisibility());
        Support.click(activity.findViewById(R.id.tv_home_target_setting));
        DialogFragment sheet = (DialogFragment) home(activity).getChildFragmentManager().findFragmentByTag("steps_dialog");
        ((NumberPicker) sheet.getView().findViewById(R.id.numberPicker)).setValue(7);
        Support.click(sheet.getView().findViewById(R.id.tvConfirm));

        assertEquals("目标步数: 7000", ((TextView) activity.findViewById(R.id.tv_home_target)).getText().toString());
        assertEquals(7000, ((CircleProgressView) activity.findViewById(R.id.progress_home)).getMaxProgress());

        // A second activity built from scratch still shows the 7000 goal, so the goal is not held
        // only by the first activity instance.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.tv_home_target).isShown());
        assertEquals(7000, ((CircleProgressView) again.findViewById(R.id.progress_home)).getMaxProgress());
    }

    @Test
    public void stepCounterEventsBecomeTodaysStepsOnTheRing() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The shadow sensor manager offers a step counter only after it is added, so the service
        // has a sensor to register for.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSensors.addSensor(counter);
        StepCounterService service = Robolectric.buildService(StepCounterService.class).create().get();
        // Mapping the component to this instance's binder makes any bindService for
        // StepCounterService connect to the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepCounterService.class),
                service.onBind(new Intent(app, StepCounterService.class)));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CircleProgressView ring = activity.findViewById(R.id.progress_home);
        Support.click(ring);
        // Without the permission the note shows and the permission is asked for.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission no service is started yet.
        assertEquals(null, shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // The permission result is not delivered by itself here, so the test grants the permission
        // and then calls the fragment's callback with the request code the activity recorded.
        home(activity).onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, new int[]{PackageManager.PERMISSION_GRANTED});
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(StepCounterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The first reading, 5000, is the counter's running total and serves as the starting
        // point; 5230 then adds 230 steps, which the ring shows once the looper runs.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000}).build());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5230}).build());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(230, ring.getProgress());

        // The back key closes the main screen; the started service keeps counting on its own.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Driving the controller through pause, stop and destroy leaves only the started service
        // listening.
        controller.pause().stop().destroy();
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5300}).build());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // 5300 minus the 5000 starting point gives 300, which is stored as today's steps and shown
        // by a new main activity.
        assertEquals(300, new StepDataManager(app).getTodaySteps());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(300, ((CircleProgressView) next.findViewById(R.id.progress_home)).getProgress());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(activity.findViewById(R.id.iv_home_BFR));
        assertEquals(BFRActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Support.click(activity.findViewById(R.id.iv_home_BMI));
        assertEquals(BMIActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Support.click(activity.findViewById(R.id.iv_home_sleep));
        assertEquals(SleepReminderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRingValueSetWithoutAnimationStopsARunningAnimation() throws Exception {
        CircleProgressView ring = new CircleProgressView(RuntimeEnvironment.getApplication());
        ring.setMaxProgress(10000);
        ring.setProgress(500);
        // An animated set to 500 is followed by a direct set to 100. After two seconds the drawn
        // value animatedProgress must be 100, so the direct set has cancelled the animation
        // instead of letting it finish at 500.
        ring.setProgress(100, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        java.lang.reflect.Field drawn = CircleProgressView.class.getDeclaredField("animatedProgress");
        drawn.setAccessible(true);
        assertEquals(100, drawn.get(ring));
        assertEquals(100, ring.getProgress());
    }

    private static HomeFragment home(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        // Fails the test rather than returning null when the home page fragment isn't attached.
        throw new AssertionError("no HomeFragment");
    }
}

/*
 * Exercises the daily step rules end to end. A StepDataManager is seeded through its setters, then
 * cumulative step-counter totals are pushed through send() to a StepCounterService, and the
 * manager's today and base values are checked. The manager and the service share no object here,
 * so the assertions rely on both reading and writing the same stored data. The first test also
 * edits that data directly in the "StepCounterPrefs" preferences.
 */
package com.talvalix.healthyexercise;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.talvalix.healthyexercise.service.StepCounterService;
import com.talvalix.healthyexercise.utils.StepDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepRulesTest {

    @Test
    public void aNewDayResetsTodaysStepsAndTakesANewBase() {
        Application app = RuntimeEnvironment.getApplication();
        StepDataManager data = new StepDataManager(app);
        // A fresh application has stored no day yet, so a reset is expected before anything else.
        assertTrue(data.shouldResetSteps());
        data.resetDailySteps();
        data.setBaseSteps(1000);
        data.saveTodaySteps(300);
        // Once resetDailySteps has run on the same day, no further reset is due.
        assertFalse(data.shouldResetSteps());

        // Yesterday's record: the next counter event starts a new day from the counter's total.
        app.getSharedPreferences("StepCounterPrefs", Context.MODE_PRIVATE).edit().putString("last_date", "2000-01-01").commit();
        assertTrue(data.shouldResetSteps());
        // On the new day the first reading becomes the base: 8000 gives today 0 and base 8000, and
        // the next reading 8100 then gives 8100 - 8000 = 100.
        send(8000);
        assertEquals(0, data.getTodaySteps());
        assertEquals(8000, data.getBaseSteps());
        send(8100);
        assertEquals(100, data.getTodaySteps());
    }

    @Test
    public void aRebootKeepsTodaysStepsAndCountsOnFromThem() {
        StepDataManager data = new StepDataManager(RuntimeEnvironment.getApplication());
        data.resetDailySteps();
        data.setBaseSteps(5000);
        data.saveTodaySteps(300);
        // The counter restarted from 0 and has counted 120 steps since.
        send(120);
        // Reading 120 is below the base of 5000, which the service is expected to treat as a
        // counter restart and add to the saved 300: 300 + 120 = 420.
        assertEquals(420, data.getTodaySteps());
        send(150);
        // The next reading is measured from the restart, not from 5000: 300 + 150 = 450, so the
        // earlier 120 is not counted twice.
        assertEquals(450, data.getTodaySteps());
    }

    /**
     * Delivers one step-counter reading. A TYPE_STEP_COUNTER value is the total counted since the
     * device last rebooted, not a per-event delta.
     */
    private static void send(float total) {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // Robolectric gives every test a fresh application, so the first send of a test finds no
        // listener. The sensor is added before the service is created, so a step counter exists
        // when the service starts, and later sends reuse that one listener.
        if (sensors.getListeners().isEmpty()) {
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
            Robolectric.buildService(StepCounterService.class).create();
        }
        Sensor counter = ((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{total}).build());
    }
}

/*
 * Counts today's steps from the hardware step-counter sensor, which reports a running total since
 * boot, by subtracting a stored base and keeping the result in StepDataManager preferences.
 * onCreate registers the sensor. Each sensor event runs handleNewSteps, which takes a new base on
 * a date change, makes up for a counter that restarted, saves the count and passes it to the
 * listener that a bound client sets through StepBinder. onDestroy unregisters the sensor and
 * stores the date.
 */
package com.talvalix.healthyexercise.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.talvalix.healthyexercise.utils.StepDataManager;

public class StepCounterService extends Service implements SensorEventListener {

    private static final String TAG = "StepCounterService";
    /**
     * Counted in today's steps, this only decides how often saveCurrentData runs, since the step
     * count itself is saved on every event.
     */
    private static final int SAVE_INTERVAL = 10; // 每10步保存一次
    private SensorManager sensorManager;
    private Sensor stepSensor;
    private int currentSteps = 0;
    private int lastSavedSteps = 0;
    private StepDataManager stepDataManager;
    private final IBinder binder = new StepBinder();
    /**
     * Holds one listener at a time: a later setStepUpdateListener call replaces it, and null
     * clears it.
     */
    private StepUpdateListener stepUpdateListener;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "步数服务启动");

        stepDataManager = new StepDataManager(this);
        initStepCounter();
    }

    private void initStepCounter() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            // 尝试使用步数传感器
            stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (stepSensor != null) {
                sensorManager.registerListener(this, stepSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
                Log.d(TAG, "步数传感器已注册");
            } else {
                Log.e(TAG, "设备不支持步数传感器");
                // With no step-counter sensor no events arrive, so handleNewSteps never runs and
                // currentSteps stays 0.
                startSimulatedStepCounter();
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The sensor reports the count since boot as a float, so it is cast to int.
            int totalSteps = (int) event.values[0];
            handleNewSteps(totalSteps);
        }
    }

    private void handleNewSteps(int totalSteps) {
        // 检查是否需要重置每日步数
        if (stepDataManager.shouldResetSteps()) {
            stepDataManager.resetDailySteps();
            // The current sensor total becomes the zero point for the new day, and this also
            // happens on the very first event when no date is stored. For example, a total of 5000
            // at the first event of the day makes today's count 0.
            stepDataManager.setBaseSteps(totalSteps);
            currentSteps = 0;
            lastSavedSteps = 0;
        } else {
            // 计算今日步数
            int baseSteps = stepDataManager.getBaseSteps();
            // Example: a total of 5230 with a base of 5000 gives 230. A total that would give
            // fewer steps than already recorded today means the counter restarted from 0 after a
            // reboot: the base moves so that today's steps go on from the recorded count.
            if (totalSteps - baseSteps < stepDataManager.getTodaySteps()) {
                // Example: with 300 steps recorded today and a total of 20 after a restart, the
                // base becomes -300 and today's count is 20 + 300 = 320.
                baseSteps = -stepDataManager.getTodaySteps();
                stepDataManager.setBaseSteps(baseSteps);
            }
            currentSteps = Math.max(0, totalSteps - baseSteps);
        }

        // 更新步数
        stepDataManager.saveTodaySteps(currentSteps);

        // 通知UI更新
        if (stepUpdateListener != null) {
            stepUpdateListener.onStepCountUpdated(currentSteps);
        }

        // 定期保存数据
        if (currentSteps - lastSavedSteps >= SAVE_INTERVAL) {
            stepDataManager.saveCurrentData();
            lastSavedSteps = currentSteps;
        }

        Log.d(TAG, "当前步数: " + currentSteps);
    }

    public void setStepUpdateListener(StepUpdateListener listener) {
        this.stepUpdateListener = listener;
        // 立即通知当前步数
        if (listener != null) {
            // Until this service instance gets its first sensor event, this reports 0, not the
            // stored count.
            listener.onStepCountUpdated(currentSteps);
        }
    }

    private void startSimulatedStepCounter() {
        // 仅记录日志，未实现模拟计步
        Log.w(TAG, "使用模拟步数计数器");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 不需要处理
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class StepBinder extends Binder {
        public StepCounterService getService() {
            return StepCounterService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        stepDataManager.saveCurrentData();
        Log.d(TAG, "步数服务停止");
    }

    public interface StepUpdateListener {
        void onStepCountUpdated(int steps);
        void onStepDetected();
    }
}

/*
 * Keeps the step counter's state in a private preferences file: the last recorded date, the sensor
 * base, today's count and a running total. Dates are local yyyy-MM-dd strings, and a day change is
 * found by comparing today's string with the stored one. Only resetDailySteps and saveCurrentData
 * write the stored date.
 */
package com.talvalix.healthyexercise.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StepDataManager {

    private static final String PREF_NAME = "StepCounterPrefs";
    private static final String KEY_LAST_DATE = "last_date";
    private static final String KEY_BASE_STEPS = "base_steps";
    private static final String KEY_TODAY_STEPS = "today_steps";
    private static final String KEY_TOTAL_STEPS = "total_steps";

    private SharedPreferences preferences;
    private SimpleDateFormat dateFormat;

    public StepDataManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The formatter uses the device's default time zone, so the day rolls over at local
        // midnight.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * 检查是否需要重置每日步数
     */
    public boolean shouldResetSteps() {
        String lastDate = preferences.getString(KEY_LAST_DATE, "");
        String currentDate = getTodayDate();
        // With no stored date the empty default never matches, so the first check returns true.
        return !lastDate.equals(currentDate);
    }

    /**
     * 重置每日步数
     */
    public void resetDailySteps() {
        String currentDate = getTodayDate();
        preferences.edit()
                .putString(KEY_LAST_DATE, currentDate)
                .putInt(KEY_TODAY_STEPS, 0)
                .apply();

        Log.d("StepDataManager", "步数已重置，新日期: " + currentDate);
    }

    /**
     * 保存今日步数
     */
    public void saveTodaySteps(int steps) {
        preferences.edit()
                .putInt(KEY_TODAY_STEPS, steps)
                .apply();
    }

    /**
     * 获取今日步数
     */
    public int getTodaySteps() {
        return preferences.getInt(KEY_TODAY_STEPS, 0);
    }

    /**
     * 设置基准步数（今天开始时的总步数）
     */
    public void setBaseSteps(int baseSteps) {
        preferences.edit()
                .putInt(KEY_BASE_STEPS, baseSteps)
                .apply();
    }

    /**
     * 获取基准步数
     */
    public int getBaseSteps() {
        // Defaults to 0 when never set. The value can be negative after the service adjusts for a
        // restarted counter.
        return preferences.getInt(KEY_BASE_STEPS, 0);
    }

    /**
     * 获取总步数
     */
    public int getTotalSteps() {
        return preferences.getInt(KEY_TOTAL_STEPS, 0);
    }

    /**
     * 保存总步数
     */
    private void saveTotalSteps(int totalSteps) {
        int currentTotal = getTotalSteps();
        int todaySteps = getTodaySteps();

        // 日期变更时，将今日步数累加到总步数中
        if (shouldResetSteps()) {
            preferences.edit()
                    .putInt(KEY_TOTAL_STEPS, currentTotal + todaySteps)
                    .apply();
        }
    }

    /**
     * 保存当前数据
     */
    public void saveCurrentData() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LAST_DATE, getTodayDate());
        editor.apply();
    }

    /**
     * 获取今天的日期字符串
     */
    private String getTodayDate() {
        return dateFormat.format(new Date());
    }

    /**
     * 获取最后一次保存的日期
     */
    public String getLastSavedDate() {
        return preferences.getString(KEY_LAST_DATE, "");
    }

    /**
     * 清空所有数据
     */
    public void clearAllData() {
        // Removes all four keys, so the next shouldResetSteps returns true.
        preferences.edit().clear().apply();
    }
}

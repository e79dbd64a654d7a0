/*
 * Formats the current time, or a given time in epoch milliseconds, with SimpleDateFormat patterns
 * in the default locale and time zone. It reads single date fields as text or int and parses text
 * back to milliseconds. The time2 methods are aliases that delegate to the matching methods above.
 */
package com.talvalix.healthyexercise.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：时间工具类
 */
public class TimeUtil {

    public static String formatTime(long time, String format) {
        // Each call builds a new formatter, so no formatter is shared between threads;
        // SimpleDateFormat keeps mutable state.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(time));
    }

    public static String formatTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime(String format) {
        return formatTime(System.currentTimeMillis(), format);
    }

    public static String getCurrentTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getYear() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());

        return format.format(new Date());

    }

    public static int getIntYear() {

        return Integer.parseInt(getYear());
    }

    public static int getIntMonth() {

        return Integer.parseInt(getMonth());
    }

    /**
     * 获取月份
     */
    public static String getMonth() {
        // Pattern M gives the month without a leading zero, from 1 to 12.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("M", Locale.getDefault());
        return format.format(new Date());
    }

    public static int getIntDay() {

        // "dd" pads to two digits, which parseInt accepts; for example, "07" gives 7.
        return Integer.parseInt(getDay());
    }

    /**
     * 获取天数
     */
    public static String getDay() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * 获取星期
     */
    public static String getWeek() {
        // EEEE gives the full weekday name in the language of the default locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * 获取小时
     */
    public static String getHour(String format) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 获取小时
     */
    public static String getHour() {
        // HH is the 24-hour clock, from 00 to 23.
        return getHour("HH");
    }

    public static long string2Date(String time, String format) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date d;
        try {
            // parse reads from the start of the text and may ignore trailing characters. The
            // resulting milliseconds depend on the default time zone.
            d = sdf.parse(time);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure is logged and yields 0L, the same value as the epoch instant itself.
        return 0L;
    }

    public static String time2Format(long time, String format){
        return formatTime(time, format);
    }

    public static String time2Current(String format){
        return getCurrentTime(format);
    }

    public static String time2Year(){
        return getYear();
    }

    public static String time2Month(){
        return getMonth();
    }

    public static String time2Day(){
        return getDay();
    }

    public static String time2Week(){
        return getWeek();
    }

    public static String time2Hour(String format){
        return getHour(format);
    }

    public static long time2Data(String time, String format){
        return string2Date(time, format);
    }
}

/*
 * Turns a SLEEP_REMINDER_ALARM broadcast into a launch of SleepReminderActivity, passing on
 * remind_time and setting trigger_alarm to true; broadcasts with other actions are ignored.
 */
package com.talvalix.healthyexercise.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvalix.healthyexercise.fragment.home.SleepReminderActivity;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("SLEEP_REMINDER_ALARM".equals(intent.getAction())) {
            String remindTime = intent.getStringExtra("remind_time");

            // 启动睡眠提醒Activity
            Intent reminderIntent = new Intent(context, SleepReminderActivity.class);
            reminderIntent.putExtra("trigger_alarm", true);
            reminderIntent.putExtra("remind_time", remindTime);
            // A receiver's context is not an activity, so starting an activity from it needs the
            // new-task flag.
            reminderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(reminderIntent);
        }
    }
}

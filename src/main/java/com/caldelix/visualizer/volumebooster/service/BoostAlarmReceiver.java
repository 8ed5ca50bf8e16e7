/*
 * Runs the scheduled boost work and keeps its alarms going. An alarm broadcast with
 * action_notification or action_reset becomes a job for BoostAlarmService. The notification alarm
 * also rearms itself for 9:00 the next day, while the reset alarm is armed only when scheduleAlarm
 * is called for it. scheduleAlarm cancels the alarm for that action before setting a new one, so
 * at most one alarm is pending per action.
 */
package com.caldelix.visualizer.volumebooster.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import unnamed.AdManager;

public class BoostAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Skips a sticky broadcast replayed at registration, so the work runs only for a fresh
            // alarm.
            if (isInitialStickyBroadcast()) {
                return;
            }
            // A null action throws here and is caught below, so such a broadcast does nothing.
            if (intent.getAction().equals("action_notification")) {
                Intent work = new Intent(context, BoostAlarmService.class);
                work.setAction(intent.getAction());
                BoostAlarmService.startWork(context, work);
                // Rearming on each delivery turns the one-shot alarm into a daily one.
                scheduleAlarm(context, "action_notification");
            } else if (intent.getAction().equals("action_reset")) {
                Intent work = new Intent(context, BoostAlarmService.class);
                work.setAction(intent.getAction());
                BoostAlarmService.startWork(context, work);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void scheduleAlarm(Context context, String action) {
        try {
            cancelAlarm(context, action);
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            final Intent alarmIntent = new Intent(context, BoostAlarmReceiver.class);
            alarmIntent.setAction(action);
            // Both actions use request code 0, but their different Intent actions make them
            // separate PendingIntents, and cancelAlarm builds the same PendingIntent so that it
            // matches.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            if (action.equals("action_notification")) {
                // Sets today at 9:00:00 and then adds a day: called at 14:30 on a Tuesday, it
                // fires on Wednesday at 9:00:00. Milliseconds are kept from the current time.
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (action.equals("action_reset")) {
                AdManager admanager = AdManager.getInstance(context);
                // The reset alarm is set only if this flag is on and the hour count, which
                // defaults to 1, is positive; otherwise the earlier cancel leaves no alarm
                // pending. With a count of 3 at 10:15, it fires at 13:15. Any other action is only
                // cancelled.
                if (admanager.isExtraFlagSet("volume_reset_live")) {
                    int time = admanager.getExtraInt("volume_reset", 1);
                    if (time > 0) {
                        calendar.add(Calendar.HOUR, time);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelAlarm(Context context, String action) {
        try {
            Intent alarmIntent = new Intent(context, BoostAlarmReceiver.class);
            alarmIntent.setAction(action);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

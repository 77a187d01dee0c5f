/*
 * Schedules and cancels a repeating alarm that starts a given Service class with a given action.
 * Both methods build the same Intent, with the same component and action, request code 0 and
 * FLAG_UPDATE_CURRENT. So the PendingIntent in stopAlarm matches the one startAlarm registered,
 * and AlarmManager.cancel removes it. Tracking-helper hooks surround each getService call.
 */
package com.evbelor.im.core.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmUtil {


    public static void startAlarm(Context context, int second, Class<?> className,String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, className);
        i.setAction(action);
        PushAutoTrackHelper.hookIntentGetService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras instead of
        // creating a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetService(pendingIntent, context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME counts time since boot, including sleep, but does not wake the device
        // when it fires.
        long triggerAtTime = SystemClock.elapsedRealtime();
        // Example: second = 30 gives 30000 ms, so the first run is 30 s from now and repeats every
        // 30 s; because this is int math, second above 2147483 overflows.
        int interval = second * 1000;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                triggerAtTime + interval, interval, pendingIntent);
    }

    public static void stopAlarm(Context context, Class<?> className,String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Must match the intent from startAlarm by class and action for cancel to find the alarm;
        // Intent matching ignores extras.
        Intent i = new Intent(context, className);
        i.setAction(action);
        PushAutoTrackHelper.hookIntentGetService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetService(pendingIntent, context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }
}

/*
 * Schedules and cancels a one-shot wake-up alarm that starts ScheduleWidetService after a delay.
 * setAlarm and cancelAlarm build the same PendingIntent through serviceIntent, so a cancel matches
 * the alarm that setAlarm set, and setting it again replaces the earlier one.
 */
package com.sp.baselibrary.widget.widgetUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sp.baselibrary.widget.service.ScheduleWidetService;

import java.util.Calendar;

public class AlarmHelper {

    public static void setAlarm(Context context, int interval) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // interval is in milliseconds from now; for example 60000 fires about one minute
            // later.
            cal.add(Calendar.MILLISECOND, interval);

            Intent intent = new Intent(context, ScheduleWidetService.class);
            PendingIntent pendingIntent = serviceIntent(context, intent);

            // RTC_WAKEUP wakes the device at that wall-clock time; the alarm fires once and is not
            // repeated here.
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        }
    }

    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = new Intent(context, ScheduleWidetService.class);
            PendingIntent pendingIntent = serviceIntent(context, intent);

            alarmManager.cancel(pendingIntent);
        }
    }

    /** The alarm starts the service again, in the foreground from Android 8 on (as startScheduleWidetService does). */
    private static PendingIntent serviceIntent(Context context, Intent intent) {
        // Android 12 and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is used there.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PendingIntent.getForegroundService(context, 0, intent, flags)
                : PendingIntent.getService(context, 0, intent, flags);
    }
}

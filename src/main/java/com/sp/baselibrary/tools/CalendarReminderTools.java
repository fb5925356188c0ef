/*
 * Adds an event with one alert reminder to the device calendar through the CalendarContract
 * provider. It takes the first calendar row returned, inserts the event, reads the new event id
 * from the returned URI, then inserts the reminder against that id. Each failure path shows a
 * toast instead of throwing. The calendar read and write permissions are needed, since a denied
 * query or insert ends in the catch blocks.
 */
package com.sp.baselibrary.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 系统日历提醒：在第一个日历账户中加入事件和提前提醒
 */
public class CalendarReminderTools {
    private static final String TAG = "CalendarReminderTools";

    /**
     * @param minuteRemind 提前提醒的分钟数
     */
    public static void addCalendarEvent(Context context, String title, String description, Calendar startTime,
                                        Calendar endTime, int minuteRemind) {
        long calendarId = getCalendarAccountId(context);
        // A negative id is the -1 that getCalendarAccountId returns when no calendar row exists or
        // the query fails.
        if (calendarId < 0) {
            Toast.makeText(context, "没有可用的日历账户，添加日历提醒失败", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
            event.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
            // HAS_ALARM set to 1 marks the event as carrying reminders, matching the reminder row
            // inserted below.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone for events, so the device default id is used;
            // DTSTART and DTEND are absolute milliseconds.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                Toast.makeText(context, "添加日历提醒失败", Toast.LENGTH_LONG).show();
                return;
            }
            ContentValues reminder = new ContentValues();
            // The inserted event URI ends in the new row id; for example, a URI ending in
            // /events/42 gives EVENT_ID 42.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, minuteRemind);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            Toast.makeText(context, "已添加到日历提醒", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            XlogUtils.logW(TAG, "添加日历提醒失败", e);
            Toast.makeText(context, "添加日历提醒失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 第一个日历账户的id，没有时为-1
     */
    private static long getCalendarAccountId(Context context) {
        // The cursor is closed by try-with-resources. With no selection and no sort order, "first
        // account" means whichever row the provider returns first.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            XlogUtils.logW(TAG, "读取日历账户失败", e);
        }
        return -1;
    }
}

/*
 * Each method reads the clock afresh when called, so date, week and time fetched by separate calls
 * can straddle midnight.
 */
package com.sp.baselibrary.widget.widgetUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日程小组件上显示的当前日期、星期和时间
 */
public class TimeWidgetUtils {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 例如 "12月15日"
     */
    public static String getDate() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }

    /**
     * 例如 "09:05"
     */
    public static String getTimeHHMM() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 例如 "星期二"
     */
    public static String getWeek() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so minus one indexes WEEKS: Tuesday is
        // 3, giving WEEKS[2].
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}

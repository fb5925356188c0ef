package com.sp.appplatform.entity;

/**
 * 一周中的一天：day 为 yyyy-MM-dd，week 为星期简称，color 为考勤状态颜色。
 */
public class WeekDayEntity {
    public String day;
    public String week;
    public int color;

    public void setColor(int color) {
        this.color = color;
    }
}

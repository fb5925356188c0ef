/*
 * Marks the calendar day that was current at construction with a gray circle background, bold text
 * and a gray text color; the calendar asks shouldDecorate for each day and applies decorate to
 * those that match.
 */
package com.sp.appplatform.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.sp.appplatform.R;

/**
 * 日历当天图标装饰器
 */
public class ScheduleTodayDecorator implements DayViewDecorator {


    /**
     * Taken once in the constructor, so it does not move on if the date changes while this object
     * lives.
     */
    private final CalendarDay today;
    private final Drawable backgroundDrawable;

    /**
     * Kept so decorate can resolve the text color each time it runs.
     */
    private Context ctx;

    public ScheduleTodayDecorator(Context ctx) {
        this.ctx = ctx;

        today = CalendarDay.today();

        // Loaded once and shared by every decorated day.
        backgroundDrawable = ctx.getResources().getDrawable(R.drawable.shape_circle_gray_bg);
    }


    /**
     * 决定要装饰的日历item
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {

        return today.equals(day);
    }

    /**
     * 实际的日历item样式
     */
    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(backgroundDrawable);
        view.addSpan(new StyleSpan(android.graphics.Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.font_main_gray)));

    }
}

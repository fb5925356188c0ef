/*
 * Marks calendar days that appear in a fixed set by adding a dot of the given color under them.
 */
package com.sp.appplatform.customview;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * 日历中有日程的日期下方加圆点
 */
public class ScheduleDayDecorator implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public ScheduleDayDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copies the given dates into a hash set, so later changes to the caller's collection
        // don't change which days get dots, and lookups stay fast.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, color));
    }
}

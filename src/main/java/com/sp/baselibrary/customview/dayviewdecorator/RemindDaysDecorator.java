/*
 * Marks a chosen set of days in a MaterialCalendarView with the remind background, bold text and a
 * custom text appearance. The calendar asks shouldDecorate for each day and applies decorate to
 * every match. The set is kept by reference, so later edits to it take effect on the next
 * decoration pass.
 */
package com.sp.baselibrary.customview.dayviewdecorator;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.sp.baselibrary.R;

import java.util.HashSet;

public class RemindDaysDecorator implements DayViewDecorator {
    private Context ctx;

    private final Drawable backgroundDrawable;
    private HashSet<CalendarDay> dates;


    public RemindDaysDecorator(Context ctx, HashSet<CalendarDay> dates) {
        this.ctx = ctx;
        this.dates = dates;
        // Loaded once and shared by every decorated day.
        backgroundDrawable = ctx.getResources().getDrawable(R.drawable.selector_date_remind);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Membership uses CalendarDay equality, so any instance for the same date matches.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {

        view.setBackgroundDrawable(backgroundDrawable);

        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new TextAppearanceSpan(ctx, R.style.CustomDayTextAppearance));

    }
}

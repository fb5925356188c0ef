/*
 * Highlights the current date in a MaterialCalendarView with the today background, bold text and a
 * white text color.
 */
package com.sp.baselibrary.customview.dayviewdecorator;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.sp.baselibrary.R;

/*
    今天日期的装饰
 */
public class TodayDecorator implements DayViewDecorator {
    private Context ctx;

    private final CalendarDay today;
    private final Drawable backgroundDrawable;

    public TodayDecorator(Context ctx) {
        this.ctx = ctx;
        // Fixed at construction, so an instance kept past midnight still marks the earlier date,
        // because shouldDecorate compares against this value.
        today = CalendarDay.today();
        backgroundDrawable = ctx.getResources().getDrawable(R.drawable.selector_today_remind);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Uses equality, not identity, so the calendar's own CalendarDay for today matches.
        return today.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {

        view.setBackgroundDrawable(backgroundDrawable);
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // The color is looked up from the rtp_white resource on every decorate call.
        view.addSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.rtp_white)));
    }

}

/*
 * Builds a bottom date or time picker dialog entirely in code: a title, five NumberPickers for
 * year, month, day, hour and minute, and Cancel/OK buttons. Optional min and max strings are
 * parsed into Calendars. They set the year picker's range and clamp the picked moment on OK.
 * Changing year or month resizes the day picker to that month's length. updateDate pushes a
 * Calendar into the pickers, and OK reads all five back through getSelectedTime. Hidden pickers
 * still hold values and still count, so a date-only pick keeps the hour and minute of the initial
 * date.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期(时间)选择弹框：年/月/日/时/分滚轮，可只选年、只选年月；可限定最小、最大日期(yyyy-MM-dd 或 yyyy-MM)
 */
public class DateTimePickerNewDialog {

    public interface OnDateTimeSetListener {
        /**
         * date is epoch milliseconds, already clamped into the min and max range.
         */
        void OnDateTimeSet(BaseDialog dialog, long date);
    }

    private BaseDialog dialog;
    private TextView tvTitle;
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    private NumberPicker npHour;
    private NumberPicker npMinute;
    /**
     * minDate holds the first instant of its day, month or year, and maxDate the last millisecond.
     * null means no bound on that side.
     */
    private Calendar minDate;
    private Calendar maxDate;
    private OnDateTimeSetListener onDateTimeSetListener;

    public DateTimePickerNewDialog(Activity acty, long date) {
        // Defaults to showing the time pickers.
        this(acty, date, true);
    }

    public DateTimePickerNewDialog(Activity acty, long date, boolean isShowTime) {
        // Day mode, no year-only mode, and no bounds. Empty strings parse to null.
        this(acty, date, isShowTime, true, false, "", "");
    }

    /**
     * @param isShowTime 是否选择时、分
     * @param isShowDay  是否选择日(否则只选年月)
     * @param isShowYear 是否只选年
     * @param min        最小日期，空为不限
     * @param max        最大日期，空为不限
     */
    public DateTimePickerNewDialog(Activity acty, long date, boolean isShowTime, boolean isShowDay, boolean isShowYear, String min, String max) {
        // Parsed first because the year picker's range is taken from these bounds.
        minDate = parseDate(min, false);
        maxDate = parseDate(max, true);

        LinearLayout layout = new LinearLayout(acty);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(acty.getResources().getColor(android.R.color.white));
        tvTitle = new TextView(acty);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(17);
        int padding = (int) (12 * acty.getResources().getDisplayMetrics().density);
        tvTitle.setPadding(padding, padding, padding, padding);
        layout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout llPickers = new LinearLayout(acty);
        llPickers.setOrientation(LinearLayout.HORIZONTAL);
        // Without bounds, years run from 1900 to 2100. Only the year range is narrowed, so an
        // earlier month or day in the bound year can still be chosen and is clamped only on OK.
        npYear = addPicker(acty, llPickers, minDate == null ? 1900 : minDate.get(Calendar.YEAR),
                maxDate == null ? 2100 : maxDate.get(Calendar.YEAR), true);
        // Year-only mode hides every picker but year. With isShowDay false, day and time are
        // hidden and only year and month show.
        npMonth = addPicker(acty, llPickers, 1, 12, !isShowYear);
        npDay = addPicker(acty, llPickers, 1, 31, !isShowYear && isShowDay);
        npHour = addPicker(acty, llPickers, 0, 23, !isShowYear && isShowDay && isShowTime);
        npMinute = addPicker(acty, llPickers, 0, 59, !isShowYear && isShowDay && isShowTime);
        // Only year and month changes affect how many days the month has. Lowering the day
        // picker's maximum also pulls a larger current day down, so day 31 becomes 30 when moving
        // to a 30-day month.
        NumberPicker.OnValueChangeListener dayRangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        npYear.setOnValueChangedListener(dayRangeUpdater);
        npMonth.setOnValueChangedListener(dayRangeUpdater);
        layout.addView(llPickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout llBtns = new LinearLayout(acty);
        llBtns.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(acty);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnOk = new Button(acty);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and it is passed to the
                // listener along with the picked millis.
                dialog.dismiss();
                if (onDateTimeSetListener != null) {
                    onDateTimeSetListener.OnDateTimeSet(dialog, getSelectedTime());
                }
            }
        });
        llBtns.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llBtns.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(llBtns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The buttons refer to dialog, which is assigned here. This works because no click can
        // come before the dialog exists and is shown.
        dialog = new BaseDialog.Builder(acty)
                .setFillWidth(true)
                .setFillHeight(false)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setContentView(layout)
                .create();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // The initial values are pushed once all pickers exist.
        updateDate(calendar);
    }

    private NumberPicker addPicker(Activity acty, LinearLayout parent, int min, int max, boolean visible) {
        NumberPicker picker = new NumberPicker(acty);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Width 0 with weight 1 splits the row equally among the visible pickers. GONE pickers
        // take no space.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Reads "yyyy-MM-dd", "yyyy-MM" or "yyyy". With toPeriodEnd the last moment of that day,
     * month or year is given instead of its first.
     */
    private Calendar parseDate(String date, boolean toPeriodEnd) {
        // A null or empty string means that side has no bound.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // Patterns are tried from most to least specific, so "yyyy-MM" fails on the day pattern
        // and matches the month pattern.
        String[] patterns = new String[]{"yyyy-MM-dd", "yyyy-MM", "yyyy"};
        // fields[i] is the period of patterns[i]. For the end bound, one such period is added to
        // the first instant and 1 ms is taken off, giving the last millisecond of that day, month
        // or year.
        int[] fields = new int[]{Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
        for (int i = 0; i < patterns.length; i++) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat(patterns[i], Locale.getDefault()).parse(date));
                if (toPeriodEnd) {
                    calendar.add(fields[i], 1);
                    calendar.add(Calendar.MILLISECOND, -1);
                }
                return calendar;
            } catch (ParseException ignored) {
            }
        }
        // A string no pattern can read is treated as no bound.
        return null;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets all fields. Setting day 1 makes getActualMaximum report that month's
        // length, for example 29 for February of a leap year.
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops seconds and milliseconds, so the result is a whole minute.
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(), npHour.getValue(), npMinute.getValue());
        // Out-of-range picks are clamped, not rejected. Before min gives min's first instant, and
        // after max gives max's last millisecond.
        if (minDate != null && calendar.before(minDate)) {
            return minDate.getTimeInMillis();
        }
        if (maxDate != null && calendar.after(maxDate)) {
            return maxDate.getTimeInMillis();
        }
        return calendar.getTimeInMillis();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void updateDate(Calendar calendar) {
        npYear.setValue(calendar.get(Calendar.YEAR));
        npMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        // Must run after the month is set and before the day. Otherwise day 31 would be clamped to
        // the previous month's shorter range.
        updateDayRange();
        npDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        npHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener onDateTimeSetListener) {
        this.onDateTimeSetListener = onDateTimeSetListener;
    }

    public void show() {
        dialog.show();
    }
}

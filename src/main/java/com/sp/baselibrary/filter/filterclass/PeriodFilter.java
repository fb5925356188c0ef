/*
 * Builds a filter row where the user picks a start time and an end time, and reports them as one
 * range string. getView inflates the row and wires each label to its own TimePicker, which is
 * built on the first tap and then reused. The pick callback stores a Calendar and shows the
 * formatted text. getValue joins the two formatted sides with a tilde, formatting each by the pick
 * type.
 */
package com.sp.baselibrary.filter.filterclass;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.tools.CommonTools;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jaaksi.pickerview.picker.TimePicker;

public class PeriodFilter extends Filter {
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvTitle;

    private TimePicker startTimePicker;
    private TimePicker endTimePicker;

    /**
     * Each stays null until the user confirms a pick in the matching picker; a null side formats
     * as an empty string.
     */
    private Calendar startValue;
    private Calendar endValue;
    private int pickType;
    private String paramTitle;

    public PeriodFilter(Context ctx, String paramName, int pickType, String paramTitle) {
        super(ctx, paramName);
        this.pickType = pickType;
        this.paramTitle = paramTitle;
    }

    @Override
    public View getView() {
        // The context must be an Activity because its inflater is used; the cast fails for any
        // other context.
        View layout = ((Activity) ctx).getLayoutInflater().inflate(R.layout.group_filter_period, null);
        tvStartTime = (TextView) layout.findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) layout.findViewById(R.id.tvEndTime);
        tvTitle = (TextView) layout.findViewById(R.id.tvTitle);

        tvTitle.setText(paramTitle);
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is created once and then reused, so its preset date is the time of
                // the first tap, not of later taps.
                if (startTimePicker == null) {
                    Calendar calendar = Calendar.getInstance();
                    startTimePicker = new TimePicker.Builder(ctx, pickType, new TimePicker.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(TimePicker picker, Date date) {
                            startValue = Calendar.getInstance();
                            startValue.setTime(date);
                            // Shows the same formatted text that getValue will send for this side.
                            tvStartTime.setText(getStartValue());
                        }
                    })
                            .setSelectedDate(calendar.getTime().getTime())
                            .create();
                }
                startTimePicker.show();
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endTimePicker == null) {
                    Calendar calendar = Calendar.getInstance();
                    endTimePicker = new TimePicker.Builder(ctx, pickType, new TimePicker.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(TimePicker picker, Date date) {
                            endValue = Calendar.getInstance();
                            endValue.setTime(date);
                            tvEndTime.setText(getEndValue());
                        }
                    })
                            .setSelectedDate(calendar.getTime().getTime())
                            .create();
                }
                endTimePicker.show();
            }
        });
        return layout;
    }

    @Override
    public String getValue() {
        // Example: with only the start picked and pick type 1, the result is the year followed by
        // a tilde. With nothing picked, or with pick type 0, the result is just "~".
        return getStartValue() + "~" + getEndValue();
    }

    /**
     * Formats by pick type: 1 gives the year number from Calendar, 3 gives a yyyy-MM string, and 7
     * gives the text from CommonTools.Date2String. Any other type gives an empty string.
     */
    private String getStartValue(){
        if (startValue != null) {
            if (pickType == 1) {
                return String.format(Locale.getDefault(), "%d", startValue.get(Calendar.YEAR));
            } else if (pickType == 3) {
                return CommonTools.Date2Str(startValue.getTime().getTime(), "yyyy-MM");
            } else if (pickType == 7) {
                return CommonTools.Date2String(startValue.getTime().getTime());
            }
        }
        return "";
    }
    /**
     * Applies the same rules as getStartValue to endValue.
     */
    private String getEndValue(){
        if (endValue != null) {
            if (pickType == 1) {
                return String.format(Locale.getDefault(), "%d", endValue.get(Calendar.YEAR));
            } else if (pickType == 3) {
                return CommonTools.Date2Str(endValue.getTime().getTime(), "yyyy-MM");
            } else if (pickType == 7) {
                return CommonTools.Date2String(endValue.getTime().getTime());
            }
        }
        return "";
    }
}

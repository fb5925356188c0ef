/*
 * Builds a filter row that opens a time picker when tapped and reports the picked year, month or
 * date. The class is itself the picker's select listener: onTimeSelect stores the date in value
 * and shows the same text that getValue returns. The picker is created on the first tap and reused
 * afterwards. Its formatter labels years relative to the year of that first tap.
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

public class TimeFilter extends Filter implements TimePicker.OnTimeSelectListener {
    private TextView tvTime;
    private TextView tvTitle;

    private TimePicker timePicker;

    private Calendar value;
    private int pickType;
    /**
     * Year of the first tap, captured when the picker is built; the year labels are offsets from
     * it.
     */
    private int mCurrYear;
    private String paramTitle;

    public TimeFilter(Context ctx, String paramName, int pickType, String paramTitle) {
        super(ctx, paramName);
        this.pickType = pickType;
        this.paramTitle = paramTitle;
    }

    @Override
    public View getView() {
        View layout = ((Activity)ctx).getLayoutInflater().inflate(R.layout.group_filter_time, null);
        tvTime = (TextView) layout.findViewById(R.id.tvTime);
        tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
        tvTitle.setText(paramTitle);
        // The whole row is the tap target, not only the time label.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePicker == null) {
                    Calendar calendar = Calendar.getInstance();
                    mCurrYear = calendar.get(Calendar.YEAR);
                    timePicker = new TimePicker.Builder(ctx, pickType, TimeFilter.this)
                            .setSelectedDate(calendar.getTime().getTime())
                            // 设置格式化文字
                            .setFormatter(new TimePicker.DefaultFormatter() {
                                public CharSequence format(TimePicker picker, int type, int position, int value) {
                                    // Column type 1 is treated as the year column and type 2 as
                                    // the month column; all other columns use the library's
                                    // default text.
                                    if (type == 1) {
                                        // Example: with mCurrYear equal to Y, the value Y-1 gives
                                        // offset -1 and the last-year label, Y+1 gives the
                                        // next-year label, and Y+5 gives the number with the year
                                        // suffix.
                                        int offset = value - mCurrYear;
                                        if (offset == -1) {
                                            return "去年";
                                        } else if (offset == 0) {
                                            return "今年";
                                        } else if (offset == 1) {
                                            return "明年";
                                        } else {
                                            return value + "年";
                                        }
                                    } else if (type == 2) {
                                        return String.format("%d月", value);
                                    }
                                    return super.format(picker, type, position, value);
                                }
                            })
                            .create();
                }
                timePicker.show();
            }
        });
        return layout;
    }

    @Override
    public String getValue() {
        // Returns an empty string until a date is picked, and also when the pick type is anything
        // other than 1, 3 or 7.
        if (value != null) {
            if (pickType == 1) {
                return String.format(Locale.getDefault(), "%d", value.get(Calendar.YEAR));
            } else if (pickType == 3) {
                return CommonTools.Date2Str(value.getTime().getTime(), "yyyy-MM");
            } else if (pickType == 7) {
                return CommonTools.Date2String(value.getTime().getTime());
            }
        }
        return "";
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // A fresh Calendar is made each time, so a new pick fully replaces the old one.
        value = Calendar.getInstance();
        value.setTime(date);
        tvTime.setText(getValue());
    }
}

/**
 * Stand-in for jaaksi pickerview's TimePicker (not served): a dialog with one wheel per field in
 * the type flags (TYPE_YEAR 1, TYPE_MONTH 2, TYPE_DAY 4, TYPE_HOUR 8, TYPE_MINUTE 16), starting at
 * the selected date; OK reports the picked date.
 */
package org.jaaksi.pickerview.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds a dialog of NumberPicker wheels, one for each field whose flag is set in type, starting
 * from the selected calendar and giving the edited copy to the listener on OK. show() works on a
 * clone, so Cancel leaves selected unchanged and only OK copies the picked time back. A change of
 * year or month first sets the day to 1 so that the new month is valid. fitDays then rebuilds the
 * day wheel to that month's length and clamps the day: for example, 31 becomes 29 when February
 * 2024 is picked. Wheel labels come from the formatter, which Builder can replace before create().
 */
public class TimePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    private final Context context;
    private final int type;
    private final OnTimeSelectListener listener;
    private final Calendar selected = Calendar.getInstance();
    private Formatter formatter = new DefaultFormatter();

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        final Calendar picked = (Calendar) selected.clone();
        final PickerView day = new PickerView(context);
        addColumn(columns, TYPE_YEAR, MIN_YEAR, MAX_YEAR, picked.get(Calendar.YEAR), new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picked.set(Calendar.DAY_OF_MONTH, 1);
                picked.set(Calendar.YEAR, newVal);
                fitDays(day, picked);
            }
        });
        addColumn(columns, TYPE_MONTH, 1, 12, picked.get(Calendar.MONTH) + 1, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picked.set(Calendar.DAY_OF_MONTH, 1);
                picked.set(Calendar.MONTH, newVal - 1);
                fitDays(day, picked);
            }
        });
        if ((type & TYPE_DAY) != 0) {
            day.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    picked.set(Calendar.DAY_OF_MONTH, newVal);
                }
            });
            int dayOfMonth = picked.get(Calendar.DAY_OF_MONTH);
            fitDays(day, picked);
            day.setValue(dayOfMonth);
            picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            columns.addView(day);
        }
        addColumn(columns, TYPE_HOUR, 0, 23, picked.get(Calendar.HOUR_OF_DAY), new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picked.set(Calendar.HOUR_OF_DAY, newVal);
            }
        });
        addColumn(columns, TYPE_MINUTE, 0, 59, picked.get(Calendar.MINUTE), new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picked.set(Calendar.MINUTE, newVal);
            }
        });
        new AlertDialog.Builder(context)
                .setView(columns)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected.setTimeInMillis(picked.getTimeInMillis());
                        listener.onTimeSelect(TimePicker.this, picked.getTime());
                    }
                })
                .show();
    }

    private void addColumn(LinearLayout columns, int columnType, int min, int max, int value,
                           NumberPicker.OnValueChangeListener onChange) {
        if ((type & columnType) == 0) {
            return;
        }
        PickerView column = new PickerView(context);
        setRange(column, columnType, min, max);
        column.setValue(value);
        column.setOnValueChangedListener(onChange);
        columns.addView(column);
    }

    private void setRange(NumberPicker column, int columnType, int min, int max) {
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(formatter.format(this, columnType, i, min + i));
        }
        column.setDisplayedValues(null);
        column.setMinValue(min);
        column.setMaxValue(max);
        column.setDisplayedValues(texts);
    }

    /** The day wheel runs to the last day of the picked month. */
    private void fitDays(PickerView day, Calendar picked) {
        int value = Math.min(day.getValue() == 0 ? 1 : day.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH));
        setRange(day, TYPE_DAY, 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(value);
        picked.set(Calendar.DAY_OF_MONTH, value);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, int value);
    }

    /** Shows numbers, two digits from the day on (e.g. 2024, 3, 05). */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, int value) {
            if (type == TYPE_YEAR || type == TYPE_MONTH) {
                return String.valueOf(value);
            }
            return value < 10 ? "0" + value : String.valueOf(value);
        }
    }

    public static class Builder {
        private final TimePicker picker;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type, listener);
        }

        public Builder setSelectedDate(long millis) {
            picker.selected.setTimeInMillis(millis);
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return picker;
        }
    }
}

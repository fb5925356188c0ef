/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog with up to three
 * linked wheels (the second lists the children of the first's pick, the third those of the
 * second's); items show their toString(). OK reports the three positions.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    /** options2Items / options3Items may be null for fewer columns. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(builder.context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        if (builder.bgColor != 0) {
            columns.setBackgroundColor(builder.bgColor);
        }
        final NumberPicker wheel1 = newWheel(columns);
        final NumberPicker wheel2 = options2Items != null ? newWheel(columns) : null;
        final NumberPicker wheel3 = options3Items != null ? newWheel(columns) : null;
        fill(wheel1, options1Items);
        refill(wheel2, wheel3, 0, 0);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill(wheel2, wheel3, newVal, 0);
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refill(null, wheel3, wheel1.getValue(), newVal);
                }
            });
        }
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        int padding = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        if (builder.titleBgColor != 0) {
            title.setBackgroundColor(builder.titleBgColor);
        }
        if (builder.titleColor != 0) {
            title.setTextColor(builder.titleColor);
        }
        // The picker shows as a system AlertDialog, using the platform's title area and its OK and
        // Cancel buttons. The library draws its own picker rising from the bottom, with a title
        // bar that holds its cancel and confirm buttons.
        new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setView(columns)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.listener.onOptionsSelect(wheel1.getValue(),
                                wheel2 != null ? wheel2.getValue() : 0,
                                wheel3 != null ? wheel3.getValue() : 0, null);
                    }
                })
                .show();
    }

    private NumberPicker newWheel(LinearLayout columns) {
        NumberPicker wheel = new NumberPicker(builder.context);
        // The centre text colour is applied only on Android 10 (API 29) and later, where
        // NumberPicker.setTextColor exists. On older versions the wheels keep the system colour,
        // while the library's wheels take the colour on every version.
        if (builder.textColorCenter != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(builder.textColorCenter);
        }
        columns.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Refills the second wheel (if given) for the first's pick and the third for both picks. */
    private void refill(NumberPicker wheel2, NumberPicker wheel3, int option1, int option2) {
        if (wheel2 != null) {
            fill(wheel2, option1 < options2Items.size() ? options2Items.get(option1) : null);
        }
        if (wheel3 != null) {
            List<List<T>> level3 = option1 < options3Items.size() ? options3Items.get(option1) : null;
            fill(wheel3, level3 != null && option2 < level3.size() ? level3.get(option2) : null);
        }
    }

    private void fill(NumberPicker wheel, List<T> items) {
        int count = items == null || items.isEmpty() ? 1 : items.size();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }
}

/** Stand-in for jaaksi pickerview (not served): one wheel column of TimePicker, a NumberPicker whose selected text takes sCenterColor. */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {
    /** Colour of the selected item, set once by the app at start-up; 0 keeps the system colour. */
    public static int sCenterColor;

    public PickerView(Context context) {
        super(context);
        if (sCenterColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(sCenterColor);
        }
    }
}

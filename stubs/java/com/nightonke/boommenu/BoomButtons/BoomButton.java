package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for BoomMenu's BoomButton (library not served): one button of the opened menu.
 */
public abstract class BoomButton extends LinearLayout {

    protected BoomButton(Context context) {
        super(context);
    }
}

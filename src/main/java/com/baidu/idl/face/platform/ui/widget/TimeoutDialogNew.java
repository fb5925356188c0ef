/*
 * Dialog that inflates dialog_time_out_new and routes its two buttons to a listener set after
 * construction. Clicks before setDialogListener are dropped.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.baidu.idl.face.platform.ui.R;

/** Shown when the liveness check ran out of time: collect again, or go back with the timeout as the result. */
public class TimeoutDialogNew extends Dialog implements View.OnClickListener {

    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }

    private OnTimeoutDialogClickListener listener;

    public TimeoutDialogNew(Context context) {
        super(context);
        setContentView(R.layout.dialog_time_out_new);
        // The dialog handles both buttons itself and tells them apart by id in onClick.
        findViewById(R.id.btn_dialog_recollect).setOnClickListener(this);
        findViewById(R.id.btn_dialog_return).setOnClickListener(this);
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // The dialog stays open after a click; dismissing it is left to the listener.
        if (v.getId() == R.id.btn_dialog_recollect) {
            listener.onRecollect();
        } else {
            listener.onReturn();
        }
    }
}

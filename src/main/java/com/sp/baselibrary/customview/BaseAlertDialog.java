/*
 * Extends AlertDialog with toast helpers. Each constructor makes one Toast from the dialog's
 * context, and both helpers reuse it by resetting its text and duration before showing, so
 * messages replace one another in a single Toast object.
 */
package com.sp.baselibrary.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * AlertDialog的基础类
 */
public class BaseAlertDialog extends AlertDialog {
    /**
     * Created in every constructor, so it is never null when a helper runs.
     */
    private Toast toast;

    protected BaseAlertDialog(Context context) {
        super(context);
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    protected BaseAlertDialog(Context context, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    protected BaseAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    /**
     * 显示短的Toast提示内容
     */
    public void showToastShort(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示长的toast提示内容
     */
    public void showToastLong(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


}

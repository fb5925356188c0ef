package android.king.signature.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Stand-in for the HandWriteSignature library's StatusBarCompat (not served): colours the status bar.
 */
public class StatusBarCompat {

    public static void compat(Activity activity, int statusColor) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(statusColor);
    }
}

/** Stand-in for NewbieGuide's LogUtil (not served): debug and error lines in logcat. */
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "NewbieGuide";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

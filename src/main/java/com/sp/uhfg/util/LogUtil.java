/*
 * Thin wrappers over android.util.Log; all but the two-argument e use the fixed tag, which that
 * overload replaces with its own.
 */
package com.sp.uhfg.util;

import android.util.Log;

/**
 * 日志输出（android.util.Log），默认 TAG 为 "uhfg"
 */
public class LogUtil {
    private static final String TAG = "uhfg";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

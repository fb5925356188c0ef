/** Stand-in for xUtils 2 LogUtils (not served): logs through android.util.Log when the level is allowed. */
package com.lidroid.xutils.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static String customTagPrefix = "";

    public static boolean allowD = true;
    public static boolean allowE = true;
    public static boolean allowI = true;
    public static boolean allowV = true;
    public static boolean allowW = true;
    public static boolean allowWtf = true;

    private LogUtils() {
    }

    /** Tag is "prefix:Class.method(L:line)" of the caller. */
    private static String generateTag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf('.') + 1);
        String tag = String.format("%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
        return TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix + ":" + tag;
    }

    /**
     * Messages always go straight to android.util.Log; xUtils LogUtils first hands them to its
     * customLogger when one is set, which this stub does not have.
     */
    public static void d(String content) {
        if (!allowD) return;
        Log.d(generateTag(), content);
    }

    public static void e(String content) {
        if (!allowE) return;
        Log.e(generateTag(), content);
    }

    public static void e(String content, Throwable tr) {
        if (!allowE) return;
        Log.e(generateTag(), content, tr);
    }

    public static void i(String content) {
        if (!allowI) return;
        Log.i(generateTag(), content);
    }

    public static void v(String content) {
        if (!allowV) return;
        Log.v(generateTag(), content);
    }

    public static void w(String content) {
        if (!allowW) return;
        Log.w(generateTag(), content);
    }

    public static void wtf(String content, Throwable tr) {
        if (!allowWtf) return;
        Log.wtf(generateTag(), content, tr);
    }
}

/** Stand-in for Tencent Mars xlog's Log (not served): writes to android.util.Log (no xlog file). */
package com.tencent.mars.xlog;

public class Log {

    public static void setLogImp(Xlog imp) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
    }

    public static void appenderClose() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        android.util.Log.v(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String msg) {
        android.util.Log.e(tag, msg, tr);
    }
}

/** Stand-in for Tencent Mars xlog's Log (not served): writes to android.util.Log and to the xlog file of setLogImp. */
package com.tencent.mars.xlog;

public class Log {
    private static Xlog imp;

    public static void setLogImp(Xlog imp) {
        Log.imp = imp;
    }

    /**
     * This call is ignored, and every call below also writes to android.util.Log, whereas xlog's
     * switch turns console output on or off.
     */
    public static void setConsoleLogOpen(boolean isOpen) {
    }

    /** Stops writing the log file until setLogImp is called again. */
    public static void appenderClose() {
        imp = null;
    }

    private static void file(String level, String tag, String msg, Throwable tr) {
        Xlog xlog = imp;
        if (xlog != null) {
            xlog.write(level, tag, tr == null ? msg : msg + "\n" + android.util.Log.getStackTraceString(tr));
        }
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
        file("D", tag, msg, null);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
        file("V", tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable tr) {
        android.util.Log.v(tag, msg, tr);
        file("V", tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
        file("E", tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
        file("E", tag, msg, tr);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String msg) {
        android.util.Log.e(tag, msg, tr);
        file("E", tag, msg, tr);
    }
}

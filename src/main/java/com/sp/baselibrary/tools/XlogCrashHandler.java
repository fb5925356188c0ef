/*
 * Installs one shared handler as the process-wide default for uncaught exceptions. It remembers
 * the handler set before it, so each crash is logged, the log appender closed, and the exception
 * then passed on to that earlier handler.
 */
package com.sp.baselibrary.tools;

import android.content.Context;

/**
 * 崩溃日志：未捕获的异常写入日志文件后交给系统默认的处理
 */
public class XlogCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "XlogCrashHandler";
    private static XlogCrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    public static XlogCrashHandler getInstance() {
        if (instance == null) {
            instance = new XlogCrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // This check stops a second init from recording this handler as its own predecessor, which
        // would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        XlogUtils.logError(TAG, "程序崩溃：" + thread.getName(), throwable);
        // The appender is closed before the earlier handler runs, because the process may end
        // there.
        XlogUtils.appenderClose();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

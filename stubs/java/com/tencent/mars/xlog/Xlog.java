/**
 * Stand-in for Tencent Mars xlog (not served): the log file xlog keeps, written as plain text (no compression or
 * encryption): each line goes to logDir/nameprefix_yyyyMMdd.xlog of the directory open() was given.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    private static String logDir;
    private static String namePrefix;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String nameprefix, String pubkey) {
        Xlog.logDir = logDir;
        Xlog.namePrefix = nameprefix;
        new File(logDir).mkdirs();
    }

    public void setConsoleLogOpen(long logInstancePtr, boolean isOpen) {
    }

    public void setMaxFileSize(long logInstancePtr, long maxSize) {
    }

    /** Appends one line: [level][time][tag] message. */
    synchronized void write(String level, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        File file = new File(logDir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
        try (FileWriter out = new FileWriter(file, true)) {
            out.write("[" + level + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                    + tag + "] " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.w("Xlog", "cannot write " + file, e);
        }
    }
}

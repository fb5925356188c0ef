/** Stand-in for Tencent Mars xlog (not served): no log file is written; output goes to android.util.Log through mars Log. */
package com.tencent.mars.xlog;

public class Xlog {

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String nameprefix, String pubkey) {
    }

    public void setConsoleLogOpen(long logInstancePtr, boolean isOpen) {
    }

    public void setMaxFileSize(long logInstancePtr, long maxSize) {
    }
}

package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Plain stand-in for the Tencent Bugly crash report SDK (not usable here: it uploads reports to
 * outside hosts). Written from the callers: nothing is collected or sent.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}

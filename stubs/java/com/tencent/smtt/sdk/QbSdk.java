package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Plain stand-in for the Tencent X5 browser SDK (not usable here: it runs getprop and contacts outside
 * hosts to fetch its core). Written from the callers: no X5 core is ever loaded, so the init callback
 * is told the X5 view is not available and the system WebView is used.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onViewInitFinished(false);
    }

    public static void setDownloadWithoutWifi(boolean downloadWithoutWifi) {
    }
}

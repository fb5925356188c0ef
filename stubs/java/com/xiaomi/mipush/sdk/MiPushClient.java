/** Stand-in for the Xiaomi push SDK (not served): registration does nothing, so there is no reg id (null). */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}

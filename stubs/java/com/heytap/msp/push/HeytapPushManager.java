/** Stand-in for the OPPO (Heytap) push SDK (not served): no push service, so register reports an error. */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onError(-1, "OPPO push not available");
        }
    }
}

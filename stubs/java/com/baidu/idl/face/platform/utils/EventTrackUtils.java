/** Stand-in for the Baidu face SDK (not served): its event trace, here Android's log. */
package com.baidu.idl.face.platform.utils;

import android.util.Log;

public class EventTrackUtils {
    public static void saveStringToFile(String event) {
        Log.i("FaceSDK", event);
    }
}

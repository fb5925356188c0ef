/** Stand-in for the vivo push SDK (not served): no push service, so initialize throws and the push switch and reg id report failure. */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        throw new VivoPushException("vivo push not available");
    }

    /** State -1: not turned on. */
    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(-1);
    }

    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(-1);
    }
}

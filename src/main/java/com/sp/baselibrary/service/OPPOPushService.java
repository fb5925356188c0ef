/*
 * HeyTap push data-message service that passes each message to the SDK base class, then writes a
 * fixed error-level log line.
 */
package com.sp.baselibrary.service;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OPPOPushService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        Log.e("SFSADSSFSSAS:","processMessage11()");
    }
}

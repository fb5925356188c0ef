package com.bellelin.basdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellelin.basdk.service.BAMainService;

/**
 * 用来唤醒Service的Receiver
 */
public class BAServiceWakeReceiver extends BroadcastReceiver {

    /**
     * This is not built from ACTION_HEAD, so it lies outside the "com.bellelin.imm." action namespace.
     */
    public static final String GRAY_WAKE_ACTION = "com.bellelin.basdk.gray";

    public static final int WAKE_SERVICE_ID = -1111;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Constant-first equals tolerates a null action. Any other action is ignored.
        if (GRAY_WAKE_ACTION.equals(intent.getAction())) {
            Intent i = new Intent(context, BAMainService.class);
            context.startService(i);
        }
    }

}

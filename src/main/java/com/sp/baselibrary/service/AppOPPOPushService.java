/*
 * Handles pass-through data messages from the HeyTap push SDK, handing the SDK the application
 * context and reading the message content.
 */
package com.sp.baselibrary.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class AppOPPOPushService  extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);
        String content = dataMessage.getContent();//透传消息内容
    }
}

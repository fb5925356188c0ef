/*
 * Receives Honor push callbacks. Each new push token is stored through RuntimeParams.setPushToken
 * after the base class has handled it. Data messages are only passed to the base class.
 */
package com.sp.baselibrary.hihonorPush;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.sp.baselibrary.RuntimeParams;

/**
 * honor push 服务
 */
public class MyHonorMsgService extends HonorMessageService {

    @Override
    public void onNewToken(String pushToken) {
        super.onNewToken(pushToken);
        RuntimeParams.setPushToken(pushToken);
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg honorPushDataMsg) {
        super.onMessageReceived(honorPushDataMsg);
    }

}

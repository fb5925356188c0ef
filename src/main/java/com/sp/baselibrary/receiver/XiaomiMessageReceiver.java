/*
 * Handles Xiaomi push callbacks. A clicked notification is checked against the logged-in user's
 * communication key and, on a match, opens PushForwardActivity with the message's protocol and
 * description. An arrived notification refreshes the schedule widget and records the message.
 * Command and registration results update the m-prefixed fields, which keep the latest
 * registration id, alias, topic, user account and accepted time window. A field changes only when
 * its command reports result code 0.
 */
package com.sp.baselibrary.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.sp.baselibrary.widget.updataData.UpdataScheduleWidgetData;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    private static String TAG = "XiaomiMessageReceiverWJJ";
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mMessage;
    private String mCommand;
    private String mReason;
    private long mResultCode = -1;


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String messageString = message.getContent();
        Log.e(TAG, "onNotificationMessageClicked()");

        mMessage = message.getContent();
        try {

            // Any failure from here on is caught below and only logged, so a malformed push never
            // opens a screen. This covers content that does not parse and a null anywhere in the
            // key comparison.
            JSONObject messageObject = JSONObject.parseObject(messageString);
            // Both keys must be present and CommunicationKey must equal the current login's key.
            // CommunicationType is required, but its value is never read.
            if (messageObject.containsKey("CommunicationKey") && messageObject.containsKey("CommunicationType") && messageObject.getString("CommunicationKey").equals(RuntimeParams.getLoginInfoEntity().getCommunicationKey())) {
                Intent intent = new Intent(context, PushForwardActivity.class);
                // NEW_TASK is needed because the receiver's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data", messageObject.getString("protocol"));
                intent.putExtra("title",messageObject.getString("description"));
                context.startActivity(intent);
            } else {
                LogUtils.i("通讯密匙不正确");
            }
        } catch (Exception e) {
            LogUtils.e("解析小米推送出错", e);
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e(TAG, "onNotificationMessageArrived()");
        // The widget broadcast goes out for every arriving notification, before any message field
        // is read.
        UpdataScheduleWidgetData.sendScheduleWidetBroadcast(context);
        mMessage = message.getContent();
        // Only the first non-empty value among topic, alias and user account is stored. For
        // example, a message carrying both a topic and an alias updates mTopic only.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        Log.e(TAG, "onCommandResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // These checks guard against a null or short argument list, so cmdArg1 is null with no
        // arguments and cmdArg2 is null with fewer than two.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        // Each branch matches its command name exactly and updates its field only when the result
        // code is 0. Any other code keeps the previous value.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time carries two arguments, stored as the start and end of the accepted
            // window.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e(TAG, "onReceiveRegisterResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }
}

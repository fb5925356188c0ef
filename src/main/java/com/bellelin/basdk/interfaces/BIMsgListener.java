/*
 * Callback contract for message traffic: receipts and acknowledgements, send success or failure,
 * message category lookup, offline push setting, collections, broadcast notices, and the onAV and
 * onGroupAV call events. Most methods receive the parsed response object for their command, while
 * failure callbacks get only an id, a text or nothing.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.request.BARequestSMR;
import com.bellelin.basdk.cmd.response.BAResponseGCC;
import com.bellelin.basdk.cmd.response.BAResponseGCU;
import com.bellelin.basdk.cmd.response.BAResponseGNC;
import com.bellelin.basdk.cmd.response.BAResponseMSG;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_MEETING;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_PRET;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_SREQ;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_SRET;
import com.bellelin.basdk.cmd.response.BAResponseNTE_OPM;
import com.bellelin.basdk.cmd.response.BAResponseRCM;
import com.bellelin.basdk.cmd.response.BAResponseSMR;
import com.bellelin.basdk.cmd.response.BAResponse_NTE_EXTS;
import com.bellelin.basdk.data.BACollect;

import java.util.ArrayList;

public interface BIMsgListener {
    //消息回执监听
    void onReceived(BAResponseRCM rcm);

    //接收回执OK
    void onReceiveAcked(BAResponseSMR response);

    //发送ack失败
    void onReceiveAckFailed(BARequestSMR sMR);

    //已读 ack监听
    void onMsgRead(String msgid);

    //发送消息成功
    void onSendAcked(BAResponseNTE_OPM opm);

    //接收到消息
    void onSendOK(BAResponseMSG msg);

    //获取消息类别ID(webServer)
    void onGetMessageCodeOK(String codeType, String codeID, String fdecrption);

    //未获取到消息类别
    void onGetMessageCodeFailed();

    /**
     * Receives only the message id, with no error code.
     */
    void onSendFailed(String msgID);

    //设置是否打开离线推送验证
    void onSetOfflinePush(boolean isOfflinePush);

    //收藏
    void onCollectOK(String msgID, long collectTime);

    /**
     * Receives a text, unlike onGetCollectFailed, which gets no argument.
     */
    void onCollectFailed(String message);

    //获取收藏列表
    void onGetCollectOK(ArrayList<BACollect> nlist);

    void onGetCollectFailed();

    //删除收藏
    void onDeleteCollectOK(int position);

    //广播消息
    void onGetExtsNte(BAResponse_NTE_EXTS response);

    /**
     * Each call callback from here to the end receives the parsed response for its own command.
     */
    void onAVCallReceived(BAResponseNTE_AV_SREQ sreq);

    void onAVCallReplied(BAResponseNTE_AV_SRET sret);

    void onAVPlatformOper(BAResponseNTE_AV_PRET pret);

    void onGroupAVCallReceived(BAResponseGNC response);

    void onGroupAVCallReplied(BAResponseGCC response);

    void onGroupAVCallBannerReceived(BAResponseGCU response);

    void onAVMeetingReceived(BAResponseNTE_AV_MEETING meeting);

}

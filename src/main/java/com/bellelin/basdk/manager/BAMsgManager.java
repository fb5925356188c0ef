/*
 * Routes incoming server commands for chat messages, group messages, audio/video calls and
 * meetings, favourites, verification codes and offline push, and builds the outgoing requests for
 * them. Outgoing methods copy model fields into a params object, wrap it in a request and hand it
 * to sendRequest. The process method switches on the command code of each response, or of a
 * returned request whose send failed, and calls the matching handler. Handlers update local
 * storage through BADataHelper before forwarding to serviceListener. Three pieces of state connect
 * the steps: cached new-message notices keyed by message ID, message IDs whose read or ack status
 * arrived before the message, and group-send command orders mapped to message IDs.
 */
package com.bellelin.basdk.manager;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestACK;
import com.bellelin.basdk.cmd.request.BARequestAV;
import com.bellelin.basdk.cmd.request.BARequestAV_MEETING;
import com.bellelin.basdk.cmd.request.BARequestCC;
import com.bellelin.basdk.cmd.request.BARequestCDC;
import com.bellelin.basdk.cmd.request.BARequestCGC;
import com.bellelin.basdk.cmd.request.BARequestFUN;
import com.bellelin.basdk.cmd.request.BARequestGACK;
import com.bellelin.basdk.cmd.request.BARequestGCC;
import com.bellelin.basdk.cmd.request.BARequestGCI;
import com.bellelin.basdk.cmd.request.BARequestGCJ;
import com.bellelin.basdk.cmd.request.BARequestGCQ;
import com.bellelin.basdk.cmd.request.BARequestGCU;
import com.bellelin.basdk.cmd.request.BARequestGMSG;
import com.bellelin.basdk.cmd.request.BARequestGRM;
import com.bellelin.basdk.cmd.request.BARequestGSMF;
import com.bellelin.basdk.cmd.request.BARequestGSR;
import com.bellelin.basdk.cmd.request.BARequestMC;
import com.bellelin.basdk.cmd.request.BARequestMSG;
import com.bellelin.basdk.cmd.request.BARequestOLF;
import com.bellelin.basdk.cmd.request.BARequestOLPUSH;
import com.bellelin.basdk.cmd.request.BARequestRCM;
import com.bellelin.basdk.cmd.request.BARequestSMR;
import com.bellelin.basdk.cmd.request.BARequestSREQ;
import com.bellelin.basdk.cmd.request.BARequestSRET;
import com.bellelin.basdk.cmd.request.param.BAParamsACK;
import com.bellelin.basdk.cmd.request.param.BAParamsAV;
import com.bellelin.basdk.cmd.request.param.BAParamsAV_Meeting;
import com.bellelin.basdk.cmd.request.param.BAParamsCC;
import com.bellelin.basdk.cmd.request.param.BAParamsCDC;
import com.bellelin.basdk.cmd.request.param.BAParamsFUN;
import com.bellelin.basdk.cmd.request.param.BAParamsGACK;
import com.bellelin.basdk.cmd.request.param.BAParamsGCC;
import com.bellelin.basdk.cmd.request.param.BAParamsGCI;
import com.bellelin.basdk.cmd.request.param.BAParamsGCJ;
import com.bellelin.basdk.cmd.request.param.BAParamsGCQ;
import com.bellelin.basdk.cmd.request.param.BAParamsGCU;
import com.bellelin.basdk.cmd.request.param.BAParamsGMSG;
import com.bellelin.basdk.cmd.request.param.BAParamsGRM;
import com.bellelin.basdk.cmd.request.param.BAParamsGSMF;
import com.bellelin.basdk.cmd.request.param.BAParamsGSR;
import com.bellelin.basdk.cmd.request.param.BAParamsMC;
import com.bellelin.basdk.cmd.request.param.BAParamsMSG;
import com.bellelin.basdk.cmd.request.param.BAParamsOLPUSH;
import com.bellelin.basdk.cmd.request.param.BAParamsRCM;
import com.bellelin.basdk.cmd.request.param.BAParamsSMR;
import com.bellelin.basdk.cmd.request.param.BAParamsSREQ;
import com.bellelin.basdk.cmd.request.param.BAParamsSRET;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseCC;
import com.bellelin.basdk.cmd.response.BAResponseCDC;
import com.bellelin.basdk.cmd.response.BAResponseCGC;
import com.bellelin.basdk.cmd.response.BAResponseFUN;
import com.bellelin.basdk.cmd.response.BAResponseGCC;
import com.bellelin.basdk.cmd.response.BAResponseGCU;
import com.bellelin.basdk.cmd.response.BAResponseGMSG;
import com.bellelin.basdk.cmd.response.BAResponseGNC;
import com.bellelin.basdk.cmd.response.BAResponseGRM;
import com.bellelin.basdk.cmd.response.BAResponseGSR;
import com.bellelin.basdk.cmd.response.BAResponseMC;
import com.bellelin.basdk.cmd.response.BAResponseMSG;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_MEETING;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_PRET;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_SREQ;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_SRET;
import com.bellelin.basdk.cmd.response.BAResponseNTE_FUN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GMSG;
import com.bellelin.basdk.cmd.response.BAResponseNTE_MSG;
import com.bellelin.basdk.cmd.response.BAResponseNTE_OPM;
import com.bellelin.basdk.cmd.response.BAResponseNTE_PGOPM;
import com.bellelin.basdk.cmd.response.BAResponseNTE_POPM;
import com.bellelin.basdk.cmd.response.BAResponseOLPUSH;
import com.bellelin.basdk.cmd.response.BAResponseRCM;
import com.bellelin.basdk.cmd.response.BAResponseSMR;
import com.bellelin.basdk.cmd.response.BAResponse_NTE_AV;
import com.bellelin.basdk.cmd.response.BAResponse_NTE_EXTS;
import com.bellelin.basdk.config.BASDKConfig;
import com.bellelin.basdk.data.BAAVCmd;
import com.bellelin.basdk.data.BAApp;
import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.data.BACollect;
import com.bellelin.basdk.data.BAGroupMsg;
import com.bellelin.basdk.data.BAGroupMsgNte;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BANewMsgNte;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BANormalMsgNte;
import com.bellelin.basdk.data.BARecent;
import com.bellelin.basdk.data.BARevokeMsg;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.interfaces.BIGMsgListener;
import com.bellelin.basdk.interfaces.BIMsgListener;
import com.bellelin.basdk.interfaces.BIRevokeMsg;
import com.bellelin.basdk.interfaces.BIServiceListener;
import com.bellelin.basdk.utilites.BAUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息管理类，处理消息相关逻辑
 *
 */
public class BAMsgManager extends BABaseManager implements BIGMsgListener, BIMsgListener, BIRevokeMsg {

    public static final String TAG = "BAMsgManager";

    // 服务通知列表
    private Map<String, BANewMsgNte> msgNtes = new HashMap<>();

    // 服务通知类消息缓存列表（收到服务通知后没有收到消息，却收到状态，则对应的消息ID加入此列表，收到消息时直接设置状态）
    private List<String> pomMsgIDList = new ArrayList<>();

    // 群消息发送请求序号 -> 消息ID（服务端拒绝时的应答不带消息ID）
    private Map<Integer, String> gmsgOrders = new ConcurrentHashMap<>();

    /**
     * The context passed here is the one every BADataHelper call below uses, and the listener is
     * the serviceListener that every handler forwards to after its own storage updates.
     */
    public BAMsgManager(BIServiceListener serviceListener, Context context) {
        super(serviceListener, context);
    }

    /**
     * Only the notice cache is cleared; the pending-status ID list and the group-send order map
     * keep their entries across a reset.
     */
    public void reset() {
        msgNtes.clear();
    }

    /**
     * Exit does nothing beyond reset, so the same two collections keep their contents after exit.
     */
    public void exit() {
        reset();
    }

    /**
     * 设置指定消息已读
     *
     * @param msg 所要设置已读的消息
     */
    public void setNormalMsgRead(BANormalMsg msg) {
        // Builds a read receipt from the stored message's ID, sender, subject, date and type; a
        // successful reply arrives as command 603 and is handled by onReceiveAcked.
        BAParamsSMR params = new BAParamsSMR();
        params.setMsgID(msg.getId());
        params.setFlag("0");
        params.setSender(msg.getFromID());
        params.setSubject(msg.getSubject());
        // The date and the type are sent as strings, made by appending an empty string to the
        // values.
        params.setSendDate(msg.getDate(false) + "");
        params.setMsgType(msg.getType() + "");
        BARequestSMR smr = new BARequestSMR(params);
        sendRequest(smr);
    }

    /**
     * 同步离线消息
     */
    public void fetchOfflineMsg() {
        // The request carries no parameters; the messages it brings back arrive through process as
        // the responses handled there.
        BARequestOLF olf = new BARequestOLF();
        sendRequest(olf);
    }

    /**
     * 发送会议信息
     *
     * @param cmd 要发送的会议信息
     */
    public void sendAVMeetingRequest(BAAVCmd cmd) {
        // Fills the meeting params from the command and resolves each receiver ID to a stored
        // user, so only receivers known to the local database are sent.
        BAParamsAV_Meeting params = new BAParamsAV_Meeting();
        params.setCmdName(cmd.getCmdName());
        params.setContentType(cmd.getContentType());
        params.setBody(cmd.getBody());
        params.setExtData(cmd.getExtData());
        params.setGuid(cmd.getGuid());
        params.setSubject(cmd.getSubject());
        List<BAUser> users = new ArrayList<>();
        // The receiver field is a comma-separated ID list; for "a,b,c" three lookups run, and an
        // ID with no stored user is skipped, not sent as an empty entry.
        for (String receiverID : cmd.getReceiverID().split(",")) {
            BAUser user = BADataHelper.getUserByID(context, receiverID);
            if (user != null) {
                users.add(user);
            }
        }
        params.setUsers(users);
        BARequestAV_MEETING request = new BARequestAV_MEETING(params);
        sendRequest(request);
    }

    /**
     * 发送音视频请求
     *
     * @param cmd 音视频请求
     */
    public void sendAVRequest(BAAVCmd cmd) {
        // Sends a one-to-one audio/video request; the receiver ID and SSID go through unchanged,
        // with no user lookup as in the meeting request.
        BAParamsSREQ params = new BAParamsSREQ();
        params.setCmdName(cmd.getCmdName());
        params.setContent(cmd.getBody());
        params.setContentType(cmd.getContentType());
        params.setGuid(cmd.getGuid());
        params.setReceiveID(cmd.getReceiverID());
        params.setReceiveSSID(cmd.getReceiverSSID());
        params.setSubject(cmd.getSubject());

        BARequestSREQ request = new BARequestSREQ(params);
        sendRequest(request);
    }

    /**
     * 音视频应答
     *
     * @param cmd 音视频应答
     */
    public void sendAVResponse(BAAVCmd cmd) {
        // The reply carries the return code, the reason and the receiver's platform in addition to
        // the request fields; the notices about the other side's answer come back as codes 823 and
        // 824.
        BAParamsSRET params = new BAParamsSRET();
        params.setCmdName(cmd.getCmdName());
        params.setContent(cmd.getBody());
        params.setSubject(cmd.getSubject());
        params.setReceiveID(cmd.getReceiverID());
        params.setGuid(cmd.getGuid());
        params.setContentType(cmd.getContentType());
        // The numeric return code is turned into a string by appending an empty string.
        params.setnReturn(cmd.getnReturn() + "");
        params.setReason(cmd.getReason());
        params.setReceivePlatForm(cmd.getPlatForm());
        params.setReceiveSSID(cmd.getReceiverSSID());

        BARequestSRET request = new BARequestSRET(params);
        sendRequest(request);
    }

    /***------------------音视频会议接口--------------------*/

    /**
     * 创建多人音视频会议请求
     *
     * @param param 多人音视频请求
     */
    public void createGroupCallRequest(BAParamsGCC param) {
        // The group-call params are passed through as given; the reply is handled under code 457
        // in process.
        BARequestGCC request = new BARequestGCC(param);
        sendRequest(request);
    }

    /**
     * 加入音视频会议
     *
     * @param param 加入请求
     */
    public void joinGroupCallRequest(BAParamsGCJ param) {
        BARequestGCJ request = new BARequestGCJ(param);
        sendRequest(request);
    }

    /**
     * 邀请好友加入音视频会议
     *
     * @param param 邀请请求
     */
    public void inviteGroupCallRequest(BAParamsGCI param) {
        BARequestGCI request = new BARequestGCI(param);
        sendRequest(request);
    }

    /**
     * 退出音视频会议
     *
     * @param param 退出请求
     */
    public void exitGroupCallRequest(BAParamsGCQ param) {
        BARequestGCQ request = new BARequestGCQ(param);
        sendRequest(request);
    }

    /**
     * 获取音视频会议房间
     *
     * @param param 获取音视频会议房间请求
     */
    public void getGroupCallRoomRequest(BAParamsGCU param) {
        BARequestGCU request = new BARequestGCU(param);
        sendRequest(request);
    }

    /**
     * 设置群消息已读
     *
     * @param gmsg 要设置已读的消息
     */
    public void setGMsgRead(BAGroupMsg gmsg) {
        // Group read receipt, built from the stored group message; a correct reply comes back as
        // code 448 and goes to onReceveAcked, which marks the message read locally.
        BAParamsGSR params = new BAParamsGSR();
        params.setMsgID(gmsg.getId());
        params.setFlag("0");
        params.setSenderID(gmsg.getFromID());
        params.setGroupID(gmsg.getGroupID());
        params.setSubject(gmsg.getSubject());
        BARequestGSR gsr = new BARequestGSR(params);
        sendRequest(gsr);
    }

    /**
     * 设置指定群隐藏/屏蔽
     *
     * @param groupID  群组ID
     * @param hideFlag 屏蔽标志
     */
    public void setGMsgShield(String groupID, int hideFlag) {
        // The hide flag is passed through as an int, unchecked; no response code for this request
        // is handled in process.
        BAParamsGSMF params = new BAParamsGSMF();
        params.setGroupID(groupID);
        params.setHideFlag(hideFlag);
        BARequestGSMF gsmf = new BARequestGSMF(params);
        sendRequest(gsmf);
    }

    /**
     * 发送消息
     *
     * @param normalMsg 所要发送的消息
     */
    public void sendMsg(BANormalMsg normalMsg) {
        // Maps the local message onto the send params; the server's answer under code 601 goes to
        // onSendOK, and a request returned unsent under 601 marks the message failed.
        BAParamsMSG params = new BAParamsMSG();
        // The receiver ID is the receivers value joined to the SSID with "@": receivers "u1" and
        // SSID "s1" give "u1@s1".
        params.setRecvID(normalMsg.getReceivers() + "@" + normalMsg.getSsid());
        params.setRecvName(normalMsg.getRecNames());
        params.setSubject(normalMsg.getSubject());
        params.setMsgID(normalMsg.getId());//本地消息ID即作为Server端MsgID
        params.setMsgFlag(normalMsg.getFlag() + "");
        params.setMsgType(normalMsg.getType());
        params.setSourceMsgid(normalMsg.getSourceMsgID());
        params.setExtData(normalMsg.getExtData());
        params.setContent(normalMsg.getBody());
        params.setAttachments(normalMsg.getAttachments());
        params.setContentType(normalMsg.getContentType());
        BARequestMSG msg = new BARequestMSG(params);
        sendRequest(msg);
    }

    /**
     * 发送群组消息
     *
     * @param gmsg 所要发送的群组消息
     */
    public void sendGroupMsg(BAGroupMsg gmsg) {
        BAParamsGMSG params = new BAParamsGMSG();
        // 附件列表
        params.setAttachments(gmsg.getAttachments());
        // 消息内容
        params.setContent(gmsg.getBody());
        // 消息内容的格式
        params.setContentType(gmsg.getContentType());
        // 扩展字段
        params.setExtData(gmsg.getExtData());
        // 群组ID
        params.setGroupID(gmsg.getGroupID());
        // 消息标识
        params.setMsgFlag(gmsg.getFlag() + "");
        // 消息ID
        params.setMsgID(gmsg.getId());
        // 消息主题
        params.setSubject(gmsg.getSubject());
        // 消息类型
        params.setMsgType(gmsg.getType());
        // The order is recorded before sending so the server's reply can be matched back to this
        // message even when the reply itself carries no message ID.
        BARequestGMSG request = new BARequestGMSG(params);
        // The entry is removed in process, both when a 419 reply arrives and when the request
        // comes back unsent, so each send adds one entry and one of those two paths takes it out.
        gmsgOrders.put(request.getCmdOrder(), gmsg.getId());
        sendRequest(request);
    }

    /**
     * 转发单聊消息
     *
     * @param msg      所要转发的消息
     * @param receiver 转发的消息接收人
     */
    public void forwardMsg(BAMessage msg, BAUser receiver) {
        // 转发消息时，需要对源消息的附件进行拷贝，通过转发消息ID进行附件关联
        List<BAAttach> attachs = BADataHelper.getAttachs(context, msg.getId());
        // The source attachments are read before the new message exists; each is then pointed at
        // the new message ID and given a fresh GUID, so the source's own attachment rows stay as
        // they were.
        BANormalMsg newMsg = createNormalMsg(msg, receiver);
        for (BAAttach attach : attachs) {
            attach.setMsgID(newMsg.getId());
            attach.setId(BAUtil.newGuid());
            BADataHelper.insertAttach(context, attach);
        }

        // The new message is stored before it is sent, so a later send result, which updates rows
        // by message ID, finds the row.
        BADataHelper.insertNormalMsg(context, newMsg);
        sendMsg(newMsg);
    }

    /**
     * 转发群组消息
     *
     * @param msg     所要转发的消息
     * @param groupID 转发的消息接收群组
     */
    public void forwardGMsg(BAMessage msg, String groupID) {
        // 转发消息时，需要对源消息的附件进行拷贝，通过转发消息ID进行附件关联
        List<BAAttach> attachs = BADataHelper.getAttachs(context, msg.getId());
        // Same copy step as forwardMsg, keyed to the new group message ID.
        BAGroupMsg newMsg = createGMsg(msg, groupID);
        for (BAAttach attach : attachs) {
            attach.setMsgID(newMsg.getId());
            attach.setId(BAUtil.newGuid());
            BADataHelper.insertAttach(context, attach);
        }

        // Stored first, then sent; sendGroupMsg also records the command order for matching the
        // reply.
        BADataHelper.insertGMsg(context, newMsg);
        sendGroupMsg(newMsg);
    }

    /**
     * 创建群组消息
     *
     * @param msg     所要转发的消息
     * @param groupID 转发的消息接收群组
     */
    public BAGroupMsg createGMsg(BAMessage msg, String groupID) {
        // An empty or null group ID returns null and builds nothing.
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        BAGroupMsg gmsg = new BAGroupMsg();
        gmsg.setBody(msg.getBody());
        gmsg.setSubject(msg.getSubject());
        gmsg.setAttachments(msg.getAttachments());
        gmsg.setExtData(msg.getExtData());
        gmsg.setAttachCount(msg.getAttachCount());
        gmsg.setDataPath(msg.getDataPath());

        gmsg.setMsgExtType("");
        gmsg.setGroupID(groupID);
        // The date is the local clock minus the login's server time offset, multiplied by 1000: a
        // clock of 10,000 and an offset of 2,000 give 8,000 × 1000 = 8,000,000.
        gmsg.setDate((System.currentTimeMillis() - BAIMClient.getInstance().
                getLoginInfo().getSTimeOffset()) * 1000L);
        gmsg.setType(BAMessage.MSGTYPE_GROUP);
        gmsg.setFlag(0);
        gmsg.setDirection(BAMessage.MSG_DIRECTION_OUT);
        gmsg.setFromID(BAIMClient.getInstance().getLoginInfo().getUserID());
        gmsg.setFromName(BAIMClient.getInstance().getLoginInfo().getUserName());
        // The content type is set to "Text/Btf" regardless of the source message's type, and a new
        // GUID becomes the message ID used by the forward path.
        gmsg.setContentType("Text/Btf");
        gmsg.setId(BAUtil.newGuid());
        gmsg.setSsid(BAIMClient.getInstance().getLoginInfo().getSSID());
        return gmsg;
    }

    /**
     * 创建单聊消息
     *
     * @param msg      所要转发的消息
     * @param receiver 转发的消息接收人
     */
    public BANormalMsg createNormalMsg(BAMessage msg, BAUser receiver) {
        // A null receiver returns null with nothing built.
        if (receiver == null) {
            return null;
        }
        BANormalMsg nmsg = new BANormalMsg();
        nmsg.setReceivers(receiver.getID());
        nmsg.setRecNames(receiver.getName());
        // Same date rule as createGMsg: (clock − server offset) × 1000.
        nmsg.setDate((System.currentTimeMillis() - BAIMClient.getInstance().
                getLoginInfo().getSTimeOffset()) * 1000L);
        nmsg.setId(BAUtil.newGuid());
        nmsg.setFromID(BAIMClient.getInstance().getLoginInfo().getUserID());
        nmsg.setFromName(BAIMClient.getInstance().getLoginInfo().getUserName());
        nmsg.setType(BAMessage.MSGTYPE_MSG);
        nmsg.setFlag(0);
        nmsg.setDirection(BAMessage.MSG_DIRECTION_OUT);
        nmsg.setContentType("Text/Btf");
        // Unlike createGMsg, this also sets the default status; sender, SSID and identity come
        // from the current login info, while body, subject, extra data and attachments come from
        // the source message.
        nmsg.setStatus(BAMessage.MSG_STATUS_DEFAULT);
        nmsg.setSsid(BAIMClient.getInstance().getLoginInfo().getSSID());
        nmsg.setAttachCount(msg.getAttachCount());
        nmsg.setDataPath(msg.getDataPath());
        nmsg.setAttachments(msg.getAttachments());
        nmsg.setBody(msg.getBody());
        nmsg.setMsgExtType("");
        nmsg.setExtData(msg.getExtData());
        nmsg.setSubject(msg.getSubject());
        return nmsg;
    }


    /***------------------发送撤回消息命令---------------------*/

    public void revokeMsg(BARevokeMsg msg) {
        // Fills the recall params from the message; the reply is handled under code 640 and a
        // recall notice from the server under 820.
        BAParamsFUN params = new BAParamsFUN();
        params.setFguid(msg.getfGuid());
        params.setMsgid(msg.getMsgId());
        params.setGroupid(msg.getGroupId());
        params.setDatapath(msg.getDataPath());
        params.setSenddate(msg.getSendDate());
        params.setIsadmin(msg.getIsadmin());
        // The boolean burn flag goes out as 1 for true and 0 for false.
        if (msg.isBurn())
            params.setIsBurn(1);
        else
            params.setIsBurn(0);
        BARequestFUN request = new BARequestFUN(params);
        sendRequest(request);
    }

    /**
     * 收藏消息
     *
     * @param collect 所要收藏的消息
     */
    public void collectMsg(BACollect collect) {
        // The reply comes back as code 610 and is forwarded as success or failure keyed by the
        // collected message's ID.
        BAParamsCC params = new BAParamsCC();
        params.setSenderName(collect.getSendName());
        params.setSenderID(collect.getSendID());
        params.setContentType(collect.getContentType());
        params.setSource(collect.getSource());
        params.setContent(collect.getContent());
        params.setMsgID(collect.getId());
        BARequestCC cc = new BARequestCC(params);
        sendRequest(cc);
    }

    /**
     * 获取收藏列表
     */
    public void getCollectList() {
        // No parameters; a correct reply (code 611) replaces the local favourites table in
        // onGetCollectOK.
        BARequestCGC cgc = new BARequestCGC();
        sendRequest(cgc);
    }

    /**
     * 删除收藏消息
     */
    public void deleteCollectMsg(String msgIDs) {
        // The IDs are passed as one string in the single ID field; the reply (code 612) forwards
        // only its error code.
        BAParamsCDC params = new BAParamsCDC();
        params.setId(msgIDs);
        BARequestCDC requestCDC = new BARequestCDC(params);
        sendRequest(requestCDC);
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号码
     */
    public void getMessageCode(String mobile, String saasID) {
        // The reply under code 32 yields domain, phone and code on success, or a bare failure
        // call.
        BAParamsMC params = new BAParamsMC();
        params.setSaasID(saasID);
        params.setMobile(mobile);
        BARequestMC mc = new BARequestMC(params);
        sendRequest(mc);
    }

    public void sendAV(String userId, String ssid, String platform, String body) {
        // The four values go into the params unchanged; no response code for this request is
        // handled in process.
        BAParamsAV params = new BAParamsAV();
        params.setUserId(userId);
        params.setSsid(ssid);
        params.setPlatform(platform);
        params.setBody(body);
        BARequestAV av = new BARequestAV(params);
        sendRequest(av);
    }

    /**
     * 设置是否离线推送
     *
     * @param offlinePush 是否离线推送
     */
    public void setIsOfflinePush(boolean offlinePush) {
        BAParamsOLPUSH params = new BAParamsOLPUSH();
        // SSID and user ID are taken from the current login info, so this needs a logged-in
        // client; the reply (code 834) stores the setting in the SDK config.
        params.setSsid(BAIMClient.getInstance().getLoginInfo().getSSID());
        params.setUserID(BAIMClient.getInstance().getLoginInfo().getUserID());
        params.setOfflinePush(offlinePush);
        BARequestOLPUSH olpush = new BARequestOLPUSH(params);
        sendRequest(olpush);
    }

    @Override
    public boolean process(BABaseCommand cmd) {
        // True means the command was handled here; it stays true unless a branch below sets it to
        // false.
        boolean result = true;
        if (cmd instanceof BAResponse) {

            BAResponse responseCMD = (BAResponse) cmd;
            // Responses are matched by command code; codes not listed fall through to the last
            // else and return false.
            short resultCMD = responseCMD.getCmdCode();
            if (resultCMD == 32) {
                BAResponseMC res = new BAResponseMC(responseCMD);
                if (res.isCorrect()) {
                    onGetMessageCodeOK(res.getDomain(), res.getPhone(), res.getCode());
                } else {
                    onGetMessageCodeFailed();
                }
            } else if (resultCMD == 448) {
                BAResponseGSR gsr = new BAResponseGSR(responseCMD);
                // Only a correct reply is acted on; a wrong one is ignored and still counts as
                // handled.
                if (gsr.isCorrect())
                    onReceveAcked(gsr);
            } else if (resultCMD == 457) {
                BAResponseGCC res = new BAResponseGCC(responseCMD);
                onGroupAVCallReplied(res);
            } else if (resultCMD == 640) {
                BAResponseFUN res = new BAResponseFUN(responseCMD);
                onRevokeMsgOk(res);
            } else if (resultCMD == 804) {
                BAResponseNTE_GMSG msg = new BAResponseNTE_GMSG(responseCMD);
                onGroupMsgNte(msg);
            } else if (resultCMD == 820) {
                BAResponseNTE_FUN msg = new BAResponseNTE_FUN(responseCMD);
                // The recall notice is forwarded before its ACK is sent, whereas the read notices
                // at 811 and 812 send their ACK first.
                onRevokeMsg(msg);
                replyNTEAck(msg.getAck());
            } else if (resultCMD == 818) {
                BAResponse_NTE_EXTS exts = new BAResponse_NTE_EXTS(responseCMD);
                onGetExtsNte(exts);
                // This code is acted on but still reports false, as do 830 and 834.
                result = false;
            } else if (resultCMD == 419) {
                BAResponseGMSG ret = new BAResponseGMSG(responseCMD);
                // Removal happens on every 419 reply, correct or not, so the map does not keep
                // entries for answered sends.
                String msgID = gmsgOrders.remove(responseCMD.getCmdOrder());
                // A rejected reply has no message ID of its own, so the ID saved at send time is
                // filled in before onGMsgSendOK marks that message failed.
                if (!ret.isCorrect()) {
                    ret.setMsgID(msgID);
                }
                onGMsgSendOK(ret);
            } else if (resultCMD == 420) {
                //群消息
                BAResponseGRM msg = new BAResponseGRM(responseCMD);
                onReceived(msg);
            } else if (resultCMD == 459) {
                BAResponseGNC gnc = new BAResponseGNC(responseCMD);
                onGroupAVCallReceived(gnc);
            } else if (resultCMD == 460) {
                BAResponseGCU gcu = new BAResponseGCU(responseCMD);
                onGroupAVCallBannerReceived(gcu);
            } else if (resultCMD == 800) {
                //单聊消息通知
                BAResponseNTE_MSG msg = new BAResponseNTE_MSG(responseCMD);
                onNormalMsgNte(msg);
            } else if (resultCMD == 812) {
                //群组消息已读
                BAResponseNTE_PGOPM ntePgopm = new BAResponseNTE_PGOPM(responseCMD);
                // The ACK goes out before the local status change, so it is sent even if updating
                // storage fails.
                replyNTEAck(ntePgopm.getAck());
                onGMsgRead(ntePgopm.getGroupID(), ntePgopm.getMsgID());
            } else if (resultCMD == 601) {
                BAResponseMSG ret = new BAResponseMSG(responseCMD);
                onSendOK(ret);
            } else if (resultCMD == 602) {//单聊消息
                BAResponseRCM msg = new BAResponseRCM(responseCMD);
                onReceived(msg);
            } else if (resultCMD == 603) {//接收ack
                BAResponseSMR smr = new BAResponseSMR(responseCMD);
                if (smr.isCorrect())
                    onReceiveAcked(smr);
            } else if (resultCMD == 610) {
                BAResponseCC cc = new BAResponseCC(responseCMD);
                if (cc.isCorrect())
                    onCollectOK(cc.getId(), cc.getCreateDate());
                else
                    onCollectFailed(cc.getId());
            } else if (resultCMD == 611) {
                BAResponseCGC cgc = new BAResponseCGC(responseCMD);
                if (cgc.isCorrect()) {
                    ArrayList<BACollect> collects = cgc.getCollects();
                    onGetCollectOK(collects);
                } else {
                    onGetCollectFailed();
                }
            } else if (resultCMD == 612) {
                BAResponseCDC cdc = new BAResponseCDC(responseCMD);
                onDeleteCollectOK(cdc.getErrCode());
            } else if (resultCMD == 811) {//单聊消息已读
                BAResponseNTE_POPM popm = new BAResponseNTE_POPM(responseCMD);
                replyNTEAck(popm.getAck());
                onMsgRead(popm.getMsgID());
            } else if (resultCMD == 822) {
                BAResponseNTE_AV_SREQ res = new BAResponseNTE_AV_SREQ(responseCMD);
                replyNTEAck(res.getAck());
                onAVCallReceived(res);
            } else if (resultCMD == 823) {
                BAResponseNTE_AV_SRET res = new BAResponseNTE_AV_SRET(responseCMD);
                replyNTEAck(res.getAck());
                onAVCallReplied(res);
            } else if (resultCMD == 824) {
                BAResponseNTE_AV_PRET res = new BAResponseNTE_AV_PRET(responseCMD);
                replyNTEAck(res.getAck());
                onAVPlatformOper(res);
            } else if (resultCMD == 830) {
                // Only the response object is constructed for this code; no handler is called and
                // the method returns false.
                new BAResponse_NTE_AV(responseCMD);
                result = false;
            } else if (resultCMD == 801) {

                //单聊消息对方回执
                BAResponseNTE_OPM msg = new BAResponseNTE_OPM(responseCMD);
                onSendAcked(msg);
            } else if (resultCMD == 825) {
                BAResponseNTE_AV_MEETING nte_av_meeting = new BAResponseNTE_AV_MEETING(responseCMD);
                replyNTEAck(nte_av_meeting.getAck());
                onAVMeetingReceived(nte_av_meeting);
            } else if (resultCMD == 834) {
                BAResponseOLPUSH res = new BAResponseOLPUSH(responseCMD);
                onSetOfflinePush(res.isOfflinePush());
                result = false;
            } else {
                // Any other response code is left unhandled and reported as false.
                result = false;
            }
        } else if (cmd instanceof BARequest) {	//发送失败的命令返回
            // This branch gets a request that could not be sent, keyed by its own command code.
            BARequest request = (BARequest) cmd;
            short requestCMD = request.getCmdCode();
            // The cast relies on code 419 requests always being BARequestGMSG instances, which
            // sendGroupMsg creates.
            if (requestCMD == 419) {
                BARequestGMSG gmsg = (BARequestGMSG) request;
                gmsgOrders.remove(request.getCmdOrder());
                String msgID = gmsg.getParamsGMSG().getMsgID();
                // The failed status is written here, so onGMsgSendFailed only needs to forward the
                // ID.
                BADataHelper.updateGroupMsgStatus(context, msgID, BAMessage.MSG_STATUS_SENDFAILED);
                onGMsgSendFailed(msgID);
            } else if (requestCMD == 601) {
                BARequestMSG msg = (BARequestMSG) request;
                String msgID = msg.getParamsMSG().getMsgID();
                // Same pattern for one-to-one messages: status written here, onSendFailed just
                // forwards.
                BADataHelper.updateNormalMsgStatus(context, msgID, BAMessage.MSG_STATUS_SENDFAILED);
                onSendFailed(msgID);
            } else if (requestCMD == 602) {
                // Codes 602 and 420 both go to onGetMsgFailed, which resends the fetch for the
                // message.
                onGetMsgFailed(request);
            } else if (requestCMD == 603) {
                BARequestSMR smr = (BARequestSMR) request;
                onReceiveAckFailed(smr);
            } else if (requestCMD == 420) {
                onGetMsgFailed(request);
            } else {
                result = false;
            }
        } else {
            // Anything that is neither a response nor a request is not handled.
            result = false;
        }
        // The caller receives false for unknown commands and for the codes 818, 830 and 834 that
        // were acted on here.
        return result;
    }

    @Override
    public void onGetExtsNte(BAResponse_NTE_EXTS exts) {
        // Pure pass-through; process returns false for this code after calling it.
        serviceListener.onGetExtsNte(exts);
    }

    private void onGetMsgFailed(BARequest request) {

        // Resends a failed fetch by rebuilding the request from the cached notice, so the notice
        // must still be in msgNtes; it stays there until onReceived removes it.
        if (request instanceof BARequestRCM) {
            BARequestRCM rcm = (BARequestRCM) request;
            // The cast matches how onNormalMsgNte fills the cache for one-to-one notices.
            BANormalMsgNte nte = (BANormalMsgNte) msgNtes.get(rcm.getMsgID());
            BAParamsRCM params = new BAParamsRCM();
            params.setDataPath(nte.getDataPath());
            params.setMsgID(nte.getMsgID());
            params.setSendDate(nte.getSendDate());
            params.setFlag("0");
            sendRequest(new BARequestRCM(params));
        } else if (request instanceof BARequestGRM) {
            BARequestGRM grm = (BARequestGRM) request;
            // The group branch builds the same three fields as onGroupMsgNte, without the flag
            // that the one-to-one request sets.
            BAGroupMsgNte nte = (BAGroupMsgNte) msgNtes.get(grm.getMsgID());

            BAParamsGRM params = new BAParamsGRM();
            params.setGroupID(nte.getGroupID());
            params.setMsgID(nte.getMsgID());
            params.setSendDate(nte.getSendDate());

            sendRequest(new BARequestGRM(params));
        }
    }

    private void onNormalMsgNte(BAResponseNTE_MSG msg) {
        // The notice is cached by message ID before the fetch is sent, so onReceived can find its
        // ACK values and onGetMsgFailed can rebuild the fetch; a second notice with the same ID
        // replaces the first.
        msgNtes.put(msg.getMsgNte().getMsgID(), msg.getMsgNte());
        BAParamsRCM params = new BAParamsRCM();
        params.setDataPath(msg.getMsgNte().getDataPath());
        params.setMsgID(msg.getMsgNte().getMsgID());
        params.setSendDate(msg.getMsgNte().getSendDate());
        params.setFlag("0");
        BARequestRCM rcm = new BARequestRCM(params);
        sendRequest(rcm);
    }

    private void onGroupMsgNte(BAResponseNTE_GMSG gmsg) {
        // Caches the group notice the same way, then asks for the group message body; the reply
        // arrives as code 420.
        msgNtes.put(gmsg.getMsgNte().getMsgID(), gmsg.getMsgNte());
        BAParamsGRM params = new BAParamsGRM();
        params.setGroupID(gmsg.getMsgNte().getGroupID());
        params.setMsgID(gmsg.getMsgNte().getMsgID());
        params.setSendDate(gmsg.getMsgNte().getSendDate());
        BARequestGRM grm = new BARequestGRM(params);
        sendRequest(grm);
    }

    @Override
    public void onReceived(BAResponseRCM msg) {
        // Looked up before anything else so the duplicate check below runs after the ACK has been
        // sent.
        BANormalMsg nmsg = BADataHelper.getNormalMsgByID(context, msg.getMsg().getId());
        // A notice cached by onNormalMsgNte supplies the ACK values for this message. The ACK is
        // sent only after the message body arrives, also for a message already in the database,
        // and the notice is then dropped from msgNtes. If the message did not come through a
        // notice, no ACK is sent from here and the SSID is left as received.
        BANewMsgNte nte = msgNtes.remove(msg.getMsg().getId());
        if (nte != null) {
            BAParamsACK params = new BAParamsACK();
            params.setAck(nte.getAck());
            params.setAckParam(nte.getAckParam());
            BARequestACK ack = new BARequestACK(params);
            sendRequest(ack);
        }
        // A message already in the database is not stored again.
        if (nmsg != null) {
            return;
        }
        if (nte != null) {
            msg.getMsg().setSsid(nte.getSsid());
            if (nte.isRead()) {
                msg.getMsg().setStatus(BAMessage.MSG_STATUS_RECEIVEACKED);
            }
        }
        // Only types 0, 1, 2, 3 and 5 or the "::Shake" extension type get past this check; for
        // example type 4 with extension "" returns here unstored, after its ACK was already sent.
        if (msg.getMsg().getType() != 0
                && msg.getMsg().getType() != 1
                && msg.getMsg().getType() != 2
                && !msg.getMsg().getMsgExtType().equals("::Shake")
                && msg.getMsg().getType() != 3
                && msg.getMsg().getType() != 5) {
            return;
        }

        // For types 0 and 5 the direction and status are set here and replace any read status set
        // from the notice above.
        if (msg.getMsg().getType() == 0
                || msg.getMsg().getType() == 5) {
            // A message sent by the current user to the current user is treated as incoming; sent
            // to anyone else it is outgoing.
            if (msg.getMsg().getFromID().equalsIgnoreCase(BAIMClient.getInstance().getLoginManager().getLoginInfo().getUserID())) {
                if (msg.getMsg().getReceivers().equals(BAIMClient.getInstance().getLoginManager().getLoginInfo().getUserID())) {
                    msg.getMsg().setDirection(BAMessage.MSG_DIRECTION_IN);
                    // An ID in the pending list means a status notice came before the message;
                    // that status is applied and the ID is removed so the list does not grow.
                    if (pomMsgIDList.contains(msg.getMsg().getId())) {
                        msg.getMsg().setStatus(BAMessage.MSG_STATUS_SENDACKED);
                        pomMsgIDList.remove(msg.getMsg().getId());
                    } else {
                        msg.getMsg().setStatus(BAMessage.MSG_STATUS_RECEIVED);
                    }
                } else {
                    msg.getMsg().setDirection(BAMessage.MSG_DIRECTION_OUT);
                    if (pomMsgIDList.contains(msg.getMsg().getId())) {
                        msg.getMsg().setStatus(BAMessage.MSG_STATUS_SENDACKED);
                        pomMsgIDList.remove(msg.getMsg().getId());
                    } else {
                        msg.getMsg().setStatus(BAMessage.MSG_STATUS_SENDOK);
                    }
                }
            } else {
                // A message from another user is incoming; a read notice that came early gives it
                // the receive-acked status instead of received.
                msg.getMsg().setDirection(BAMessage.MSG_DIRECTION_IN);
                if (pomMsgIDList.contains(msg.getMsg().getId())) {
                    msg.getMsg().setStatus(BAMessage.MSG_STATUS_RECEIVEACKED);
                    pomMsgIDList.remove(msg.getMsg().getId());
                } else {
                    msg.getMsg().setStatus(BAMessage.MSG_STATUS_RECEIVED);
                }
            }
        } else if (msg.getMsg().getType() == 2) {
            //与action相关
            if (msg.getMsg().getMsgExtType().equals("::Shake")) {
                msg.getMsg().setSubject("[抖一抖]");
            }
        } else if (msg.getMsg().getType() == 3) {
            // The body of a type 3 message is parsed as XML and the app code from it is stored on
            // the message.
            BAApp app = BAResponseRCM.parseXml(msg.getMsg().getBody());
            msg.getMsg().setAppCode(app.getCode());
        }

        // Types 2 and 3 are stored without extracting attachments from their content.
        if (msg.getMsg().getType() != 2
                && msg.getMsg().getType() != 3)
            parseMsgContent(msg.getMsg());
        // Attachments are inserted before the message itself, and the listener is called only
        // after both are stored.
        BADataHelper.insertNormalMsg(context, msg.getMsg());
        serviceListener.onReceived(msg);
    }

    @Override
    public void onReceived(BAResponseGRM ret) {
        // A reply with no message returns before the notice is removed, so the notice stays
        // cached.
        if (ret.getMsg() == null)
            return;
        // Checked before the ACK so a message already stored is acknowledged but not inserted
        // again.
        BAGroupMsg gmsg = BADataHelper.getGMsgByID(context, ret.getMsg().getId());
        // A cached notice is acknowledged and dropped, also for a message already stored.
        BANewMsgNte nte = msgNtes.remove(ret.getMsg().getId());
        if (nte != null) {
            BAParamsGACK params = new BAParamsGACK();
            params.setAck(nte.getAck());
            params.setAckParam(nte.getAckParam());
            // The group ACK also needs the group ID, read from the cached notice cast to its group
            // type.
            params.setGroupID(((BAGroupMsgNte) nte).getGroupID());
            BARequestGACK gack = new BARequestGACK(params);
            sendRequest(gack);
        }
        if (gmsg != null) {
            return;
        }

        // A notice already marked read gives the message the receive-acked status.
        if (nte != null) {
            if (nte.isRead()) {
                ret.getMsg().setStatus(BAMessage.MSG_STATUS_RECEIVEACKED);
            }
        }

        // The current user's own group messages are stored as outgoing and sent-OK, which replaces
        // a read status set just above; other senders' messages keep it.
        if (ret.getMsg().getFromID().equalsIgnoreCase(BAIMClient.getInstance().getLoginManager().getLoginInfo().getUserID())) {
            ret.getMsg().setDirection(BAMessage.MSG_DIRECTION_OUT);
            ret.getMsg().setStatus(BAMessage.MSG_STATUS_SENDOK);
        } else {
            ret.getMsg().setDirection(BAMessage.MSG_DIRECTION_IN);
        }

        // Attachments are extracted and stored before the message, then the listener is told.
        parseMsgContent(ret.getMsg());
        BADataHelper.insertGMsg(context, ret.getMsg());
        serviceListener.onReceived(ret);
    }

    private void parseMsgContent(BAMessage msg) {
        // Each attachment found in the message content is inserted; an empty result inserts
        // nothing.
        List<BAAttach> attachList = BAUtil.parseAttachFromMsg(msg);
        for (BAAttach attach : attachList) {
            BADataHelper.insertAttach(context, attach);
        }
    }

    private void parseCollectContent(BACollect collect) {
        // If attachments for this favourite's ID are already stored, nothing is parsed, so
        // repeated list fetches do not add duplicate rows.
        List<BAAttach> attachList = BADataHelper.getAttachs(context, collect.getId());
        if (attachList.size() > 0)
            return;
        attachList = BAUtil.parseAttachFromMsg(collect);
        for (BAAttach attach : attachList) {
            BADataHelper.insertAttach(context, attach);
        }
    }

    @Override
    public void onReceiveAcked(BAResponseSMR smr) {
        // Local status first, then the listener, so listeners reading storage see the new status.
        BADataHelper.updateNormalMsgStatus(context, smr.getMsgID(), BAMessage.MSG_STATUS_RECEIVEACKED);
        serviceListener.onReceiveAcked(smr);
    }

    /**
     * 群消息已读
     *
     * @param gsr 群消息已读应答
     */
    public void onReceveAcked(BAResponseGSR gsr) {
        // process routes correct code 448 replies here; the group message is marked receive-acked
        // before the listener is called.
        BADataHelper.updateGroupMsgStatus(context, gsr.getMsgID(), BAMessage.MSG_STATUS_RECEIVEACKED);
        serviceListener.onReceiveAcked(gsr);
    }

    @Override
    public void onReceiveAckFailed(BARequestSMR smr) {
        // Marks the message receive-ack-failed using the ID from the returned request's params.
        BADataHelper.updateNormalMsgStatus(context, smr.getParams().getMsgID(), BAMessage.MSG_STATUS_RECEIVEACKFAILED);
        serviceListener.onReceiveAckFailed(smr);
    }

    @Override
    public void onMsgRead(String msgID) {
        // The status update runs even when the message is not stored yet; the ID saved below lets
        // onReceived apply the status when the message arrives.
        BADataHelper.updateNormalMsgStatus(context, msgID, BAMessage.MSG_STATUS_RECEIVEACKED);
        serviceListener.onMsgRead(msgID);
        // The ID is added only when no stored message exists yet. It is removed when that message
        // later arrives through onReceived.
        if (BADataHelper.getNormalMsgByID(context, msgID) == null)
            pomMsgIDList.add(msgID);
    }

    @Override
    public void onSendOK(BAResponseMSG ret) {
        // An incorrect reply only tells the listener of failure; the stored status of the message
        // is not changed here.
        if (ret.isCorrect()) {
            // A filter result of 2 means the stored message is replaced by the content and subject
            // the server returned.
            if (ret.getFiltererr() == 2) {
                BANormalMsg msg = BADataHelper.getNormalMsgByID(context, ret.getMsgID());
                msg.setBody(ret.getContent());
                msg.setSubject(ret.getSubject());
                // The old attachments and row are deleted and the edited message reinserted, so
                // attachments parsed from the new body replace the old ones.
                BADataHelper.deleteAttachByMsg(context, ret.getMsgID());//删除原来的附件
                BADataHelper.deleteMsg(context, ret.getMsgID());//删除原来的信息
                parseMsgContent(msg);
                BADataHelper.insertNormalMsg(context, msg);

                //显示到首页
                BARecent recent = new BARecent();
                // The recent-chat entry is keyed by the receivers value and named with the new
                // body.
                recent.setId(msg.getReceivers());
                recent.setDate(msg.getDate(true));
                recent.setName(msg.getBody());
                recent.setType(BARecent.TYPE_PERSON_CHAT);
                BADataHelper.updateRecent(context, recent);
            } else if (ret.getFiltererr() == 4) {
                //status设置为已发送非法消息
                BADataHelper.updateMsgDate(context, ret.getMsgID(), ret.getMsgDate(), BAMessage.MSG_STATUS_FILTER_DELETE);
            } else {
                // In the usual case the server's date and the sent-OK status are written, then the
                // recent entry is refreshed through updateRecentLocalTime rather than
                // updateRecent.
                BADataHelper.updateMsgDate(context, ret.getMsgID(), ret.getMsgDate(), BAMessage.MSG_STATUS_SENDOK);
                //显示到首页
                BANormalMsg msg = BADataHelper.getNormalMsgByID(context, ret.getMsgID());
                BARecent recent = new BARecent();
                recent.setId(msg.getReceivers());
                recent.setDate(msg.getDate(true));
                recent.setName(msg.getBody());
                recent.setType(BARecent.TYPE_PERSON_CHAT);
                // The stored message is reread after the status update so the recent entry uses
                // its current receivers, date and body.
                BADataHelper.updateRecentLocalTime(context, recent);
            }
            serviceListener.onSendOK(ret);
        } else {
            // The listener is told of failure by the ID the reply carries.
            serviceListener.onSendFailed(ret.getMsgID());
        }
    }

    @Override
    public void onSendFailed(String msgID) {
        // The stored status was already set to failed in process before this is called.
        serviceListener.onSendFailed(msgID);
    }

    @Override
    public void onSendAcked(BAResponseNTE_OPM msg) {
        // The ACK goes out first, even when the message is not stored yet.
        replyNTEAck(msg.getAck());
        String mid = msg.getMsgID();
        BANormalMsg nmsg = BADataHelper.getNormalMsgByID(context, mid);
        // An unknown ID is saved in the pending list so onReceived can set sent-acked later; the
        // listener is not called in that case.
        if (nmsg == null) {
            pomMsgIDList.add(mid);
            return;
        }
        // The status is set on the loaded message and then written to storage by ID.
        nmsg.setStatus(BAMessage.MSG_STATUS_SENDACKED);
        BADataHelper.updateNormalMsgStatus(context, nmsg.getId(), nmsg.getStatus());
        serviceListener.onSendAcked(msg);
    }

    @Override
    public void onGMsgRead(String gid, String mid) {
        // Marks the group message receive-acked locally, then forwards the group and message IDs.
        BADataHelper.updateGroupMsgStatus(context, mid, BAMessage.MSG_STATUS_RECEIVEACKED);
        serviceListener.onGMsgRead(gid, mid);
    }

    @Override
    public void onGMsgSendFailed(String msgID) {
        serviceListener.onGMsgSendFailed(msgID);
    }

    @Override
    public void onGMsgSendOK(BAResponseGMSG ret) {
        // When isCorrect is false, the stored message gets status 2 and the listener is told. A
        // filtererr other than 2 or 4 leaves the stored message unchanged, but the listener is
        // still called.
        if (ret.isCorrect()) {
            // Filter result 2: the stored group message is replaced by the server's content and
            // subject, and its attachments are rebuilt.
            if (ret.getFiltererr() == 2) {
                BAGroupMsg msg = BADataHelper.getGMsgByID(context, ret.getMsgID());
                msg.setBody(ret.getContent());
                BADataHelper.deleteAttachByMsg(context, ret.getMsgID());//删除原来的附件
                BADataHelper.deleteGroupMsg(context, ret.getMsgID());//删除原来的信息
                msg.setSubject(ret.getSubject());
                parseMsgContent(msg);
                BADataHelper.insertGMsg(context, msg);
                //显示到首页
                BARecent recent = new BARecent();
                recent.setId(msg.getGroupID());
                recent.setDate(msg.getDate(true));
                recent.setName(msg.getBody());
                // A stored group of type 2 makes the recent entry a discussion chat; any other
                // type makes it a group chat.
                if (BADataHelper.getGroupByID(context, msg.getGroupID()).getType() == 2)
                    recent.setType(BARecent.TYPE_DISCUSS_CHAT);
                else
                    recent.setType(BARecent.TYPE_GROUP_CHAT);
                BADataHelper.updateRecent(context, recent);
            } else if (ret.getFiltererr() == 4) {
                // Filter result 4 writes the server's date with status 101 to the stored group
                // message.
                BADataHelper.updateGroupMsgDate(context, ret.getMsgID(), ret.getMsgDate(), 101);
            }
            serviceListener.onGMsgSendOK(ret);
        } else {
            BADataHelper.updateGroupMsgStatus(context, ret.getMsgID(), BAMessage.MSG_STATUS_SENDFAILED);
            serviceListener.onGMsgSendFailed(ret.getMsgID());
        }
    }

    @Override
    public void onAVCallReceived(BAResponseNTE_AV_SREQ ret) {
        serviceListener.onAVCallReceived(ret);
    }

    @Override
    public void onAVCallReplied(BAResponseNTE_AV_SRET ret) {
        serviceListener.onAVCallReplied(ret);
    }

    @Override
    public void onAVPlatformOper(BAResponseNTE_AV_PRET res) {
        serviceListener.onAVPlatformOper(res);
    }

    @Override
    public void onGroupAVCallReplied(BAResponseGCC ret) {
        serviceListener.onGroupAVCallReplied(ret);
    }

    @Override
    public void onGroupAVCallReceived(BAResponseGNC ret) {
        serviceListener.onGroupAVCallReceived(ret);
    }

    @Override
    public void onGroupAVCallBannerReceived(BAResponseGCU gcu) {
        serviceListener.onGroupAVCallBannerReceived(gcu);
    }

    @Override
    public void onAVMeetingReceived(BAResponseNTE_AV_MEETING nte_av_meeting) {
        // All meetings share one recent-chat entry with a fixed ID, so a new meeting notice
        // updates that entry instead of adding another.
        BARecent recent = new BARecent();
        recent.setId(BARecent.ID_FOR_AV_MEETING_RECENT);// 会议在最近会话中的固定ID
        // The command date is divided by 1000 for the recent entry: 8,000,000 becomes 8,000.
        recent.setDate(nte_av_meeting.getCmd().getDate() / 1000L);
        // "MeetReq" and "LiveMeetReq" pick the recent type; any other command name leaves the type
        // unset.
        if (nte_av_meeting.getCmd().getCmdName().equals("MeetReq"))
            recent.setType(BARecent.TYPE_AV_MEETING);
        else if (nte_av_meeting.getCmd().getCmdName().equals("LiveMeetReq"))
            recent.setType(BARecent.TYPE_LIVE_MEETING);
        BADataHelper.updateRecent(context, recent);

        // The meeting is looked up by the command GUID to decide between updating members and
        // inserting it.
        BAAVCmd cmd = BADataHelper.getMeetingByID(context, nte_av_meeting.getCmd().getGuid());
        if (cmd != null) {
            BADataHelper.updateMeetingMember(context, cmd.getGuid(), nte_av_meeting.getCmd().getReceiverID());
            //update
        } else {
            //insert
            BADataHelper.insertMeeting(context, nte_av_meeting.getCmd());
            // The listener is told only about a meeting that is new locally; a repeat notice just
            // updates the member list.
            serviceListener.onAVMeetingReceived(nte_av_meeting);
        }
    }

    @Override
    public void onCollectOK(String msgID, long createdDate) {
        serviceListener.onCollectOK(msgID, createdDate);
    }

    @Override
    public void onCollectFailed(String msgID) {
        serviceListener.onCollectFailed(msgID);
    }

    @Override
    public void onGetCollectOK(ArrayList<BACollect> collects) {
        // The whole favourites table is replaced: the batch starts with a delete of every row,
        // then adds one insert per favourite.
        ArrayList<ContentProviderOperation> cpos = new ArrayList<>();
        cpos.add(ContentProviderOperation.newDelete(BAProvider.Collect.CONTENT_URI).build());
        ContentValues cv = null;
        for (BACollect collect : collects) {
            // A favourite with an empty ID gets no row and no attachment parsing, but it still
            // reaches the listener in the list below.
            if (collect.getId().equals(""))
                continue;
            cv = new ContentValues();
            cv.put("ID", collect.getId());
            cv.put("SENDERID", collect.getSendID());
            cv.put("SENDNAME", collect.getSendName());
            cv.put("CONTENTTYPE", collect.getContentType());
            cv.put("SOURCE", collect.getSource());
            cv.put("CONTENT", collect.getContent());
            cv.put("CREATEDATE", collect.getCreateDate());
            cpos.add(ContentProviderOperation.newInsert(BAProvider.Collect.CONTENT_URI).withValues(cv).build());

            // Attachments are written right away, before the batch runs, so they are stored even
            // if the batch then fails.
            parseCollectContent(collect);
        }
        // A batch failure is printed and swallowed; the listener is still called with the full
        // list.
        try {
            context.getContentResolver().applyBatch(BAProvider.AUTHORITY, cpos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        serviceListener.onGetCollectOK(collects);
    }

    @Override
    public void onGetCollectFailed() {
        serviceListener.onGetCollectFailed();
    }

    @Override
    public void onDeleteCollectOK(int errCode) {
        /**
         * 调用方法参见
         * @see com.bellelin.basdk.manager.BAMsgManager#deleteCollectMsg(java.lang.String)
         */
        serviceListener.onDeleteCollectOK(errCode);
    }

    @Override
    public void onGetMessageCodeOK(String domain, String phone, String code) {
        serviceListener.onGetMessageCodeOK(domain, phone, code);
    }

    @Override
    public void onGetMessageCodeFailed() {
        serviceListener.onGetMessageCodeFailed();
    }

    @Override
    public void onSetOfflinePush(boolean offlinePush) {
        // The setting is kept in the SDK config before the listener hears of it, so the config
        // matches what the server confirmed.
        BASDKConfig.getInstance().setOfflinePush(offlinePush);
        serviceListener.onSetOfflinePush(offlinePush);
    }

    @Override
    public void onRevokeMsg(BAResponseNTE_FUN fun) {
        serviceListener.onRevokeMsg(fun);
    }

    @Override
    public void onRevokeMsgOk(BAResponseFUN fun) {
        // Pure pass-through; the recall reply is not checked or stored here.
        serviceListener.onRevokeMsgOk(fun);
    }

    @Override
    public void onReceiveAckFailed(BARequestGSR gsr) {
    }

    @Override
    public void onReceiveAcked(BAResponseGSR gsr) {
    }
}

/*
 * Turns a group chat message notification into a BAGroupMsgNte. Seven positional parameters give
 * the group ID and name, message ID, sender ID, SSID, sender name and send date, while the
 * subject, data path, acknowledgement fields and read state come from named properties.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAGroupMsgNte;

/**
 * 聊天信息
 */

public class BAResponseNTE_GMSG extends BAResponseBaseNte {
    public static final String TAG = BAResponseNTE_GMSG.class.getSimpleName();
    private static final String subject = "Subject";
    private static final String dataPath = "DataPath";
    private static final String isRead = "isreaded";
    private static final String ack = "Ack";
    private static final String ackParam = "AckParam";
    private BAGroupMsgNte msgNte;

    public BAResponseNTE_GMSG(BAResponse response) {
        super(response);
    }

    protected void transResponse(BAResponse value) {
        super.transResponse(value);
        msgNte = new BAGroupMsgNte();
        msgNte.setGroupID(value.getParam(0));
        msgNte.setGroupName(value.getParam(1));
        msgNte.setMsgID(value.getParam(2));
        msgNte.setSenderID(value.getParam(3));
        msgNte.setSsid(value.getParam(4));
        msgNte.setSenderName(value.getParam(5));
        msgNte.setSendDate(value.getParam(6));
        msgNte.setSubject(value.getProp(subject));
        msgNte.setDataPath(value.getProp(dataPath));
        msgNte.setAck(value.getProp(ack));
        msgNte.setAckParam(value.getProp(ackParam));
        // The message counts as read only when the isreaded property is exactly "1"; any other
        // value, including null, gives false, and putting the literal first keeps a null property
        // from throwing.
        msgNte.setRead("1".equals(value.getProp(isRead)));
    }

    public BAGroupMsgNte getMsgNte() {
        return msgNte;
    }
}

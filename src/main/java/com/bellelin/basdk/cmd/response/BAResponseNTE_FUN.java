/*
 * Turns a message-revoke notification into a BARevokeMsg. Three positional parameters give the
 * SSID, sender and operation date, and the message, group, revoking user, platform and admin flag
 * come from named properties.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BARevokeMsg;

/**
 *撤回消息通知处理
 */
public class BAResponseNTE_FUN extends BAResponseBaseNte {
    public static final String TAG = BAResponseNTE_FUN.class.getSimpleName();

    private BARevokeMsg revokeMsg;

    /**
     * Property names looked up in the response; they are static but not final, so assigning to one
     * changes the lookup for every instance.
     */
    private static String fGuId = "FGUID" ;

    private static String msgId = "MsgID";

    private static String revokeUser = "RevokeUser" ;

    private static String platform = "Platform";

    private static String isAdmin = "isAdmin";

    private static String groupId = "GroupID";

    public BAResponseNTE_FUN(BAResponse response){
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);

        revokeMsg = new BARevokeMsg();
        revokeMsg.setSassID(response.getParam(0));
        revokeMsg.setSenderID(response.getParam(1));
        revokeMsg.setOpenDate(response.getParam(2));
        revokeMsg.setfGuid(response.getProp(fGuId));
        revokeMsg.setMsgId(response.getProp(msgId));
        revokeMsg.setGroupId(response.getProp(groupId));
        revokeMsg.setOpPlatform(response.getProp(platform));
        // Only the admin flag is converted to int, through getPropToInt; every other field stays
        // as text.
        revokeMsg.setIsadmin(response.getPropToInt(isAdmin));
        revokeMsg.setRevokeUserId(response.getProp(revokeUser));
    }
    public BARevokeMsg getRevokeMsg() {
        return revokeMsg;
    }
}

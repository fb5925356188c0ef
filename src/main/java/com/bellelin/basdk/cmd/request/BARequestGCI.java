/*
 * Builds command 462 with the same property keys as BARequestGCC plus chatUserIDs, so the creator,
 * group, room and invite list are sent together with the chat users.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGCI;

public class BARequestGCI extends BARequest {
    public BARequestGCI(BAParamsGCI params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsGCI p = (BAParamsGCI) params;
        setCmdCode((short) 462);
        setProp("createID", p.getCreateID());
        setProp("groupID", p.getGroupID());
        setProp("roomID", p.getRoomID());
        setProp("roomName", p.getRoomName());
        setProp("chatUserIDs", p.getChatUserIDs());
        setProp("invitedIDs", p.getInvitedIDs());
    }
}

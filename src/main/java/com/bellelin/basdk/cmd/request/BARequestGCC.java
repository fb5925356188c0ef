/*
 * Builds command 457 from a BAParamsGCC using only named properties: creator, group, room ID, room
 * name and invited IDs. No positional params are set.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGCC;

public class BARequestGCC extends BARequest {
    public BARequestGCC(BAParamsGCC params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsGCC p = (BAParamsGCC) params;
        setCmdCode((short) 457);
        setProp("createID", p.getCreateID());
        setProp("groupID", p.getGroupID());
        setProp("roomID", p.getRoomID());
        setProp("roomName", p.getRoomName());
        setProp("invitedIDs", p.getInvitedIDs());
    }
}

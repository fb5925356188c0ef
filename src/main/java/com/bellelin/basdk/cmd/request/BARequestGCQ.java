/*
 * Builds command 461 with the leaving user, group, room ID, room name and the roomClose value as
 * properties, all copied directly from a BAParamsGCQ.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGCQ;

public class BARequestGCQ extends BARequest {
    public BARequestGCQ(BAParamsGCQ params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsGCQ p = (BAParamsGCQ) params;
        setCmdCode((short) 461);
        setProp("leaveUserID", p.getLeaveUserID());
        setProp("groupID", p.getGroupID());
        setProp("roomID", p.getRoomID());
        setProp("roomName", p.getRoomName());
        setProp("roomClose", p.getRoomClose());
    }
}

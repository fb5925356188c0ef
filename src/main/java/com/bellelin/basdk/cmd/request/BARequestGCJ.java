/*
 * Builds command 458 with the joining user, group, room ID and room name as properties from a
 * BAParamsGCJ, and no positional params or content.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGCJ;

public class BARequestGCJ extends BARequest {
    public BARequestGCJ(BAParamsGCJ params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsGCJ p = (BAParamsGCJ) params;
        setCmdCode((short) 458);
        setProp("joinUserID", p.getJoinUserID());
        setProp("groupID", p.getGroupID());
        setProp("roomID", p.getRoomID());
        setProp("roomName", p.getRoomName());
    }
}

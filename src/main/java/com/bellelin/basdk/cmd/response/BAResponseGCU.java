/*
 * On success reads the props roomID and groupID into fields with setters; both stay null after a
 * failed reply.
 */
package com.bellelin.basdk.cmd.response;

import java.io.Serializable;

public class BAResponseGCU extends ABSResponse implements Serializable {

    public BAResponseGCU(BAResponse resp) {
        super(resp);
    }

    private String roomInfo;
    private String groupID;

    @Override
    protected void transResponse(BAResponse resp) {
        if (!isCorrect()) return;

        // The prop key is roomID, but the field holding it is roomInfo.
        roomInfo = resp.getProp("roomID");
        groupID = resp.getProp("groupID");
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}

/*
 * On success copies the lower-case props resultmsg, roomid and optype into fields that callers may
 * also overwrite through setters. On failure all three stay null.
 */
package com.bellelin.basdk.cmd.response;

import java.io.Serializable;

public class BAResponseGCC extends ABSResponse implements Serializable {

    public BAResponseGCC(BAResponse resp) {
        super(resp);
    }

    private String resultMsg;
    private String roomId;
    private String optype;

    @Override
    protected void transResponse(BAResponse resp) {
        if (!isCorrect()) return;

        resultMsg = resp.getProp("resultmsg");
        roomId = resp.getProp("roomid");
        optype = resp.getProp("optype");
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }
}

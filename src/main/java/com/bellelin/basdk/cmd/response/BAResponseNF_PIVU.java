/*
 * Reads gID, user ID, user name and operation date from params 1 to 4, and GroupID, Desc and ack
 * from props, with no isCorrect check. The reading order matches BAResponseNF_NIVU exactly; only
 * the user-ID field name and the operation-date getter name differ.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNF_PIVU extends ABSResponse {
    private String ack;
    private String desc;
    private String gID;
    private String groupID;
    private String operDate;
    private String userId;
    private String userName;

    public BAResponseNF_PIVU(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        this.gID = baResponse.getParam(1);
        this.userId = baResponse.getParam(2);
        this.userName = baResponse.getParam(3);
        this.operDate = baResponse.getParam(4);
        this.groupID = baResponse.getProp("GroupID");
        this.desc = baResponse.getProp("Desc");
        this.ack = baResponse.getProp("ack");
    }

    public String getgID() {
        return this.gID;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getOperDate() {
        return this.operDate;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getAck() {
        return this.ack;
    }
}

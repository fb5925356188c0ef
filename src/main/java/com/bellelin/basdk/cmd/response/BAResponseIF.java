/*
 * Copies an incoming notice's fields into strings. It reads gID, user ID, user name and operation
 * date from params 0 to 3, and GroupID, Desc and ack from props. No isCorrect check is made, so
 * every field is read whatever the status.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseIF extends ABSResponse {
    private String ack;
    private String desc;
    private String gID;
    private String groupID;
    private String operDate;
    private String userID;
    private String userName;

    public BAResponseIF(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        // Params start at index 0 here, unlike the NF_ notices in this package, which begin at
        // index 1.
        this.gID = baResponse.getParam(0);
        this.userID = baResponse.getParam(1);
        this.userName = baResponse.getParam(2);
        this.operDate = baResponse.getParam(3);
        this.groupID = baResponse.getProp("GroupID");
        this.desc = baResponse.getProp("Desc");
        this.ack = baResponse.getProp("ack");
    }

    public String getgID() {
        return this.gID;
    }

    public String getUserID() {
        return this.userID;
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

/*
 * Copies an invitation reply into fields with no isCorrect check. gId, user ID, user name and
 * operation date come from params 1 to 4, and GroupID, InvitedGroupID, ReplyStatus, Reason and ack
 * come from props. The layout matches BAResponseNF_NIVR, except that params 2 and 3 are stored as
 * the user rather than the invited user.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNF_PIVR extends ABSResponse {
    private String ack;
    private String gId;
    private String groupId;
    private String invitedGroupId;
    private String operDate;
    private String reason;
    private int replyStatus;
    private String userId;
    private String userName;

    public BAResponseNF_PIVR(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        this.gId = baResponse.getParam(1);
        this.userId = baResponse.getParam(2);
        this.userName = baResponse.getParam(3);
        this.operDate = baResponse.getParam(4);
        this.groupId = baResponse.getProp("GroupID");
        this.invitedGroupId = baResponse.getProp("InvitedGroupID");
        // Integer.valueOf throws NumberFormatException on a non-numeric ReplyStatus, which leaves
        // reason and ack unset.
        this.replyStatus = Integer.valueOf(baResponse.getProp("ReplyStatus")).intValue();
        this.reason = baResponse.getProp("Reason");
        this.ack = baResponse.getProp("ack");
    }

    public String getgId() {
        return this.gId;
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

    public String getGroupId() {
        return this.groupId;
    }

    public String getInvitedGroupId() {
        return this.invitedGroupId;
    }

    public int getReplyStatus() {
        return this.replyStatus;
    }

    public String getReason() {
        return this.reason;
    }

    public String getAck() {
        return this.ack;
    }
}

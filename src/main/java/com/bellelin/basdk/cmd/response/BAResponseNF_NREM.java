/*
 * Reads a user ID, user name and operation date from params 1 to 3 and the ack prop, with no
 * isCorrect check; param 0 is not read.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNF_NREM extends ABSResponse {
    private String ack;
    private String operDate;
    private String userId;
    private String userName;

    public BAResponseNF_NREM(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        this.userId = baResponse.getParam(1);
        this.userName = baResponse.getParam(2);
        this.operDate = baResponse.getParam(3);
        this.ack = baResponse.getProp("ack");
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

    public String getAck() {
        return this.ack;
    }
}

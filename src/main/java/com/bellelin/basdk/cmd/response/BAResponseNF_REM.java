/*
 * Reads a user ID from param 1 and the ack prop, with no isCorrect check; param 0 is not read.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNF_REM extends ABSResponse {
    private String ack;
    private String userId;

    public BAResponseNF_REM(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        this.userId = baResponse.getParam(1);
        this.ack = baResponse.getProp("ack");
    }

    public String getUserId() {
        return this.userId;
    }

    public String getAck() {
        return this.ack;
    }
}

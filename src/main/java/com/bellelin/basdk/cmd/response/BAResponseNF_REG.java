/*
 * On a correct response, keeps the group ID and name from params 1 and 2 and the ack prop. All
 * three stay null otherwise, and param 0 is not read.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNF_REG extends ABSResponse {
    private String ack;
    private String groupID;
    private String groupName;

    public BAResponseNF_REG(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            this.groupID = baResponse.getParam(1);
            this.groupName = baResponse.getParam(2);
            this.ack = baResponse.getProp("ack");
        }
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getAck() {
        return this.ack;
    }
}

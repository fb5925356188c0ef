/*
 * Reads a group ID and an owner ID from params 0 and 1 of a correct response; both stay null
 * otherwise.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseGUO extends ABSResponse {
    private String groupID;
    private String ownerID;

    public BAResponseGUO(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            this.groupID = baResponse.getParam(0);
            this.ownerID = baResponse.getParam(1);
        }
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getOwnerID() {
        return this.ownerID;
    }
}

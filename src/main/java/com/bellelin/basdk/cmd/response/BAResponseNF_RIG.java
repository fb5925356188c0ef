/*
 * Keeps the group ID from param 1 with no isCorrect check; param 0 is not read.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNF_RIG extends ABSResponse {
    private String groupId;

    public BAResponseNF_RIG(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        this.groupId = baResponse.getParam(1);
    }

    public String getGroupId() {
        return this.groupId;
    }
}

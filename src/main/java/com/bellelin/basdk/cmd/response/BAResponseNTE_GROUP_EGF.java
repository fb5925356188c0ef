/*
 * Reads a group notification and keeps only the group ID, taken from positional parameter 1;
 * parameter 0 is ignored.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNTE_GROUP_EGF extends BAResponseBaseNte {
    private String groupID;
    public BAResponseNTE_GROUP_EGF(BAResponse response) {
        super(response);
    }

    public String getGroupID() {
        return groupID;
    }

    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);
        groupID =response.getParam(1);
    }
}

/*
 * Reads a GRU response's group ID from the first parameter and the group name from the second;
 * both stay null when the response is not correct.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseGRU extends ABSResponse {
    public static final String TAG = BAResponseGRU.class.getSimpleName();

    private String groupName;
    private String groupID;

    public BAResponseGRU(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return;
        }
        groupID = response.getParam(0);
        groupName = response.getParam(1);
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}

/*
 * On a correct response, reads the old and new group IDs from props and a comma-separated list of
 * user IDs from param 0.
 */
package com.bellelin.basdk.cmd.response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BAResponseMVU extends ABSResponse {
    private static final String NewGroupID = "NewGroupID";
    private static final String OldGroupID = "OldGroupID";
    private String newGroupID;
    private String oldGroupID;
    private List<String> userIDs;

    public BAResponseMVU(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            this.oldGroupID = baResponse.getProp("OldGroupID");
            this.newGroupID = baResponse.getProp("NewGroupID");
            String userID = baResponse.getParam(0);
            this.userIDs = new ArrayList();
            // String.split drops trailing empty strings, so "a,b," gives [a, b] while "" gives
            // [""]. Copying into an ArrayList makes the list resizable, which Arrays.asList alone
            // would not.
            this.userIDs.addAll(Arrays.asList(userID.split(",")));
        }
    }

    public String getNewGroupID() {
        return this.newGroupID;
    }

    public void setNewGroupID(String newGroupID) {
        this.newGroupID = newGroupID;
    }

    public String getOldGroupID() {
        return this.oldGroupID;
    }

    public void setOldGroupID(String oldGroupID) {
        this.oldGroupID = oldGroupID;
    }

    public List<String> getUserIDs() {
        return this.userIDs;
    }

    public void setUserIDs(List<String> userIDs) {
        this.userIDs = userIDs;
    }
}

/*
 * Holds groupID and userIDs as plain strings; userIDs is a single string, so any list format is
 * left to the caller.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsAUR {

	private String groupID;
	private String userIDs;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getUserIDs() {
		return userIDs;
	}

	public void setUserIDs(String userIDs) {
		this.userIDs = userIDs;
	}
}

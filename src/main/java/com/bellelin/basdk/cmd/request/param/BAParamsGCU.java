/*
 * Plain holder pairing a UserID with a groupID, both null until set through the bean setters.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGCU {

	private String UserID;
	private String groupID;

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

}

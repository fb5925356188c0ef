/*
 * Mutable holder for groupId, userID and userName strings; casing differs by field (groupId but
 * userID), and the accessor names follow it exactly.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsDF {

	private String groupId;
	private String userID;
	private String userName;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

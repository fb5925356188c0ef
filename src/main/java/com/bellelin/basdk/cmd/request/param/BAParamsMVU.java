/*
 * Mutable holder of an old group ID, a new group ID and a userIDs string. userIDs is held as one
 * String, and nothing here splits it or checks its format.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsMVU {

	private String newGroupID;
	private String oldGroupID;
	private String userIDs;

	public String getNewGroupID() {
		return newGroupID;
	}

	public void setNewGroupID(String newGroupID) {
		this.newGroupID = newGroupID;
	}

	public String getOldGroupID() {
		return oldGroupID;
	}

	public void setOldGroupID(String oldGroupID) {
		this.oldGroupID = oldGroupID;
	}

	public String getUserIDs() {
		return userIDs;
	}

	public void setUserIDs(String userIDs) {
		this.userIDs = userIDs;
	}
}

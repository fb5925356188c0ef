/*
 * Mutable holder pairing a groupID with a groupName; both are plain strings, stored without checks
 * and null until set.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsRNG {

	private String groupID;
	private String groupName;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}

/*
 * Wraps a single groupID string with plain accessors and no checks.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGGN {

	private String groupID;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
}

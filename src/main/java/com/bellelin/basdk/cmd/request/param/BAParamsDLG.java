/*
 * Holds one groupID string with a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsDLG {

	private String groupID;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
}

/*
 * Holds a groupID and a newName string, each with a plain getter and setter and no validation.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGMF {

	private String groupID;
	private String newName;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}

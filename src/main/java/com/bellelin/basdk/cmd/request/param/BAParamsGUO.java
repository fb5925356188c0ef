/*
 * Holds groupID plus owID, owName and owSSID, four strings each with a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGUO {

	private String groupID;
	private String owID;
	private String owName;
	/**
	 * Stored apart from owID; nothing here keeps the ow fields consistent with one another.
	 */
	private String owSSID;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getOwID() {
		return owID;
	}

	public void setOwID(String owID) {
		this.owID = owID;
	}

	public String getOwName() {
		return owName;
	}

	public void setOwName(String owName) {
		this.owName = owName;
	}

	public String getOwSSID() {
		return owSSID;
	}

	public void setOwSSID(String owSSID) {
		this.owSSID = owSSID;
	}
}

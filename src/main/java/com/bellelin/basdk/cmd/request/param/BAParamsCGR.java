/*
 * Holds a single groupName string behind a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsCGR {

	private String groupName;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}

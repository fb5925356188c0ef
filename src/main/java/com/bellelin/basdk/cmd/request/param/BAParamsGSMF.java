/*
 * Holds a groupID string and an int hideFlag, which reads 0 until setHideFlag is called.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGSMF {

	private String groupID;
	private int hideFlag;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public int getHideFlag() {
		return hideFlag;
	}

	public void setHideFlag(int hideFlag) {
		this.hideFlag = hideFlag;
	}
}

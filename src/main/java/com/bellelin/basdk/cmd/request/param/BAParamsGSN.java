/*
 * Holds a groupID and a notice string, each set and read through plain accessors without checks.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGSN {

	private String groupID;
	private String notice;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}

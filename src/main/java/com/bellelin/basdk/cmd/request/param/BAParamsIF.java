/*
 * Mutable holder for desc, groupID, userID, userName and gID strings with plain accessors.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsIF {

	private String desc;
	private String groupID;
	private String userID;
	private String userName;
	/**
	 * Separate from groupID; its accessors keep the lowercase g, as getgID and setgID, spelled
	 * with a capital ID unlike gId in BAParamsAORF.
	 */
	private String gID;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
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

	public String getgID() {
		return gID;
	}

	public void setgID(String gID) {
		this.gID = gID;
	}
}

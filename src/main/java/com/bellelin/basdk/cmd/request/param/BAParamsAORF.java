/*
 * Plain mutable holder for six strings and one int, each read and written through a matching
 * getter and setter with no checks.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsAORF {

	private String groupId;
	private String invitedGroupId;
	private String reason;
	/**
	 * Reads 0 until setReplyStatus is called, and no range is placed on it.
	 */
	private int replyStatus;
	private String userId;
	private String userName;
	/**
	 * Separate from groupId and invitedGroupId; its accessors keep the lowercase g, as getgId and
	 * setgId.
	 */
	private String gId;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getInvitedGroupId() {
		return invitedGroupId;
	}

	public void setInvitedGroupId(String invitedGroupId) {
		this.invitedGroupId = invitedGroupId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getReplyStatus() {
		return replyStatus;
	}

	public void setReplyStatus(int replyStatus) {
		this.replyStatus = replyStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getgId() {
		return gId;
	}

	public void setgId(String gId) {
		this.gId = gId;
	}
}

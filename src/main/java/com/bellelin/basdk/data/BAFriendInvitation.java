/*
 * Plain mutable record of a friend invitation: inviteId, a user's id, name and sassId, a groupId,
 * an operDate string, a reason and desc, and three int codes, status, direction and state. Unlike
 * BAFriendMsg it does not implement Parcelable, so it cannot be put into an Intent or Bundle as a
 * Parcelable.
 */
package com.bellelin.basdk.data;

/**
 * 好友邀请 (a row of the FriendInvitation table).
 */
public class BAFriendInvitation {

	private String inviteId;
	private String userId;
	private String userName;
	private String sassId;
	private String groupId;
	/**
	 * operDate is kept as a String, so comparing dates means comparing text unless the value is
	 * parsed.
	 */
	private String operDate;
	/**
	 * status, direction and state are three independent int codes; each defaults to 0 until set,
	 * so 0 cannot be told apart from unset.
	 */
	private int status;
	private String reason;
	private int direction;
	private String desc;
	private int state;

	public String getInviteId() {
		return inviteId;
	}

	public void setInviteId(String inviteId) {
		this.inviteId = inviteId;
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

	public String getSassId() {
		return sassId;
	}

	public void setSassId(String sassId) {
		this.sassId = sassId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getOperDate() {
		return operDate;
	}

	public void setOperDate(String operDate) {
		this.operDate = operDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}

/*
 * Mutable holder for groupID, leaveUserID, roomClose, roomID and roomName, with plain accessors
 * and no checks.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGCQ {

	private String groupID;
	private String leaveUserID;
	/**
	 * An int that reads 0 until setRoomClose is called; no range is checked here.
	 */
	private int roomClose;
	private String roomID;
	private String roomName;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getLeaveUserID() {
		return leaveUserID;
	}

	public void setLeaveUserID(String leaveUserID) {
		this.leaveUserID = leaveUserID;
	}

	public int getRoomClose() {
		return roomClose;
	}

	public void setRoomClose(int roomClose) {
		this.roomClose = roomClose;
	}

	public String getRoomID() {
		return roomID;
	}

	public void setRoomID(String roomID) {
		this.roomID = roomID;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
}

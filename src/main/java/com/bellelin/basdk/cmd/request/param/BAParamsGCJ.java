/*
 * Holds groupID, joinUserID, roomID and roomName strings, each with a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGCJ {

	private String groupID;
	/**
	 * A single id string, unlike the plural invitedIDs of BAParamsGCC.
	 */
	private String joinUserID;
	private String roomID;
	private String roomName;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getJoinUserID() {
		return joinUserID;
	}

	public void setJoinUserID(String joinUserID) {
		this.joinUserID = joinUserID;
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

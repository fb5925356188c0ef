/*
 * Same fields as BAParamsGCC plus chatUserIDs, held independently; each string has a plain getter
 * and setter and starts null.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGCI {

	/**
	 * A single string, so this class neither splits nor counts the ids.
	 */
	private String chatUserIDs;
	private String createID;
	private String groupID;
	private String invitedIDs;
	/**
	 * roomID and roomName are stored separately; nothing here keeps them consistent.
	 */
	private String roomID;
	private String roomName;

	public String getChatUserIDs() {
		return chatUserIDs;
	}

	public void setChatUserIDs(String chatUserIDs) {
		this.chatUserIDs = chatUserIDs;
	}

	public String getCreateID() {
		return createID;
	}

	public void setCreateID(String createID) {
		this.createID = createID;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getInvitedIDs() {
		return invitedIDs;
	}

	public void setInvitedIDs(String invitedIDs) {
		this.invitedIDs = invitedIDs;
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

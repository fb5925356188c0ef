/*
 * Holds the settings of a group mute operation: the target group, the mute scope, the muted user
 * ids, and the operating user's ssid, id and platform.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGMUTE {

	/**
	 * 群id
	 */
	private String groupID;
	/**
	 * 群名称
	 */
	private String groupName;
	/**
	 * 全员禁言禁止标志。0:解除禁止群组,1:禁止群组
	 */
	private int isGroupMute;
	/**
	 * 0:不禁言 1:单个成员禁言 2:全员禁言
	 */
	private int muteType;
	/**
	 * 禁言的用户ID 多个时以";"分隔
	 */
	private String muteIds;
	/**
	 * No code set is documented for platform; as an int it defaults to 0, like isGroupMute and
	 * muteType.
	 */
	private int platform;
	/**
	 * 操作方的用户ssid
	 */
	private String userSSID;
	/**
	 * 操作方用户id
	 */
	private String userId;

	/**
	 * The int getters return raw values without range checks, so values outside 0–1 or 0–2 pass
	 * through unchanged.
	 */
	public int getIsGroupMute() {
		return isGroupMute;
	}

	public void setIsGroupMute(int isGroupMute) {
		this.isGroupMute = isGroupMute;
	}

	public int getMuteType() {
		return muteType;
	}

	public void setMuteType(int muteType) {
		this.muteType = muteType;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	/**
	 * Returns the ";"-separated id string unsplit; splitting it is left to the caller.
	 */
	public String getMuteIds() {
		return muteIds;
	}

	public void setMuteIds(String muteIds) {
		this.muteIds = muteIds;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getUserSSID() {
		return userSSID;
	}

	public void setUserSSID(String userSSID) {
		this.userSSID = userSSID;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

}

/*
 * Holds groupID, nickName and userID strings with plain accessors; nothing here ties the nickname
 * to the user id or checks either for null.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGSMN {

	private String groupID;
	private String nickName;
	private String userID;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}

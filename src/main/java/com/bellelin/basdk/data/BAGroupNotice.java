/*
 * Plain mutable record of a group notice: an ID, groupID, userID, ssid and userName, a createDate
 * string and the notice text. It is not Parcelable, so passing it between Android components needs
 * another form.
 */
package com.bellelin.basdk.data;

/**
 * 群公告 (GGN reply).
 */
public class BAGroupNotice {

	private String ID;
	private String groupID;
	private String userID;
	private String ssid;
	private String userName;
	/**
	 * createDate is a String; any date ordering is text ordering unless it is parsed.
	 */
	private String createDate;
	private String notice;

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}

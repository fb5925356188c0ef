/*
 * Mutable holder for ten strings (desc, flag, groupID, groupName, itemIndex, note, pic, userCount,
 * viAce and tag), each with a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGST {

	private String desc;
	private String flag;
	private String groupID;
	private String groupName;
	/**
	 * Text, not a number, so it is never parsed or range-checked here.
	 */
	private String itemIndex;
	private String note;
	private String pic;
	/**
	 * Also text; a count kept here is not checked against any user list.
	 */
	private String userCount;
	/**
	 * Its accessors keep the same casing, as getViAce and setViAce.
	 */
	private String viAce;
	private String tag;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getItemIndex() {
		return itemIndex;
	}

	public void setItemIndex(String itemIndex) {
		this.itemIndex = itemIndex;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUserCount() {
		return userCount;
	}

	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}

	public String getViAce() {
		return viAce;
	}

	public void setViAce(String viAce) {
		this.viAce = viAce;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}

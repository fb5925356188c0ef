/*
 * Holds groupID, groupName, an int qrCodeToAdd and a list of BAUser entries.
 */
package com.bellelin.basdk.cmd.request.param;

import com.bellelin.basdk.data.BAUser;
import java.util.List;

public class BAParamsGIU {

	private String groupID;
	private String groupName;
	/**
	 * Reads 0 until set; no range is enforced.
	 */
	private int qrCodeToAdd;
	/**
	 * The list reference is stored and returned as is, so changes through either reference show in
	 * both; null until set.
	 */
	private List<BAUser> userList;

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

	public int getQrCodeToAdd() {
		return qrCodeToAdd;
	}

	public void setQrCodeToAdd(int qrCodeToAdd) {
		this.qrCodeToAdd = qrCodeToAdd;
	}

	public List<BAUser> getUserList() {
		return userList;
	}

	public void setUserList(List<BAUser> userList) {
		this.userList = userList;
	}
}

/*
 * Holds groupID, role and users, all strings; users is a single string rather than a list, so its
 * format is up to the caller.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGSM {

	private String groupID;
	private String role;
	private String users;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getUsers() {
		return users;
	}

	public void setUsers(String users) {
		this.users = users;
	}
}

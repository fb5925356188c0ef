/*
 * Holds groupID, groupName and a list of BAUser as users.
 */
package com.bellelin.basdk.cmd.request.param;

import com.bellelin.basdk.data.BAUser;
import java.util.List;

public class BAParamsGRU {

	private String groupID;
	private String groupName;
	/**
	 * Stored and returned as the same reference, with no copy, and null until setUsers is called.
	 */
	private List<BAUser> users;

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

	public List<BAUser> getUsers() {
		return users;
	}

	public void setUsers(List<BAUser> users) {
		this.users = users;
	}
}

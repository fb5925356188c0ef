/*
 * Reads a member role or removal command. It takes the group ID from param 1, a manager flag from
 * param 3, and a '|'-separated Users prop expanded into the ID list.
 */
package com.bellelin.basdk.cmd.response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description : 成员角色下达退群命令或添加角色命令
 *  
 */
public class BAResponseNTE_GROUP_NRO extends BAResponseBaseNte {

	private String groupID;

	/** 成员ID集合 */
	private List<String> userIDs;

	/** 是否为管理员，否则为普通成员 */
	private boolean isSetMgr;

	private static final String Users = "Users";

	public BAResponseNTE_GROUP_NRO(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		userIDs = new ArrayList<String>();
		groupID = response.getParam(1);
		String userIDStr = response.getProp(Users);
		// isSetMgr is true only when param 3 is exactly "1"; any other value is treated as the
		// ordinary-member case.
		isSetMgr = response.getParam(3).equals("1");
		String[] ids = userIDStr.split("\\|");
		// For example, Users "a|b" yields [a, b], copied into the ArrayList created above.
		userIDs.addAll(Arrays.asList(ids));
	}

	public String getGroupID() {
		return groupID;
	}

	public List<String> getUserIDs() {
		return userIDs;
	}

	public boolean isSetMgr() {
		return isSetMgr;
	}

}

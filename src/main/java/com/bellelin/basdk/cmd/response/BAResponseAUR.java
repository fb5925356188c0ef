/*
 * Turns a successful user-update reply into user IDs split from param 0 plus the GroupID prop; a
 * failed reply leaves both null.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 用户更新
 *
 */
public class BAResponseAUR extends ABSResponse {

	public BAResponseAUR(BAResponse resp) {
		super(resp);
	}

	private String[] userIDs;
	private String groupID;

	private final static String GroupID = "GroupID";

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		String ids = resp.getParam(0);
		// For example "u1;u2" gives two IDs; String.split drops trailing empty pieces.
		userIDs = ids.split(";");
		groupID = resp.getProp(GroupID);
	}

	public String getGroupID() {
		return groupID;
	}

	public String[] getUserIDs() {
		return userIDs;
	}
}

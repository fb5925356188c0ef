/*
 * On success keeps the group ID and name from params 0 and 1; after a failed reply both getters
 * return null.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 群组 - 加入群对话, Response
 *
 */
public class BAResponseGIU extends ABSResponse {

	public final static String TAG = "BAResponseGIU";

	public BAResponseGIU(BAResponse resp) {
		super(resp);
	}

	private String groupID;
	private String groupName;

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		groupID = resp.getParam(0);
		groupName = resp.getParam(1);
	}

	public String getGroupID() {
		return groupID;
	}

	public String getGroupName() {
		return groupName;
	}
}

/*
 * On success keeps the group ID from param 0; otherwise getGroupID returns null.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 群组 - 解散群, Response
 *
 */
public class BAResponseDLG extends ABSResponse{

	public BAResponseDLG(BAResponse resp) {
		super(resp);
	}

	private String groupID;

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		groupID = resp.getParam(0);
	}

	public String getGroupID() {
		return groupID;
	}
}

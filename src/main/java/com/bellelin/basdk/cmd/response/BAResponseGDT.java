/*
 * On success keeps the group ID from param 0; after a failed reply getGroupID returns null.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 群组 - 解散群对话, Response
 *
 */
public class BAResponseGDT extends ABSResponse {

	public final static String TAG = "BAResponseGDT";

	public BAResponseGDT(BAResponse resp) {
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

/*
 * Builds a friend grouping from a successful reply, with params 0, 1 and 2 as its name, ID and
 * creation date; on failure getGrouping returns null.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAFriendGrouping;

/**
 * 好友 - 创建好友分组, Response
 *
 */
public class BAResponseCGR extends ABSResponse {

	public BAResponseCGR(BAResponse resp) {
		super(resp);
	}

	private BAFriendGrouping grouping;

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		grouping = new BAFriendGrouping();
		grouping.setName(resp.getParam(0));
		grouping.setID(resp.getParam(1));
		grouping.setCreateDate(resp.getParam(2));
	}

	public BAFriendGrouping getGrouping() {
		return grouping;
	}
}

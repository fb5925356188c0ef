/*
 * On success builds a BAGroup from params 0 to 3: type, name, ID and creation date.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAGroup;

/**
 * 群组 - 创建群聊对话, Response
 *
 */
public class BAResponseGCT extends ABSResponse {


	public final static String TAG = "BAResponseGCT";

	public BAResponseGCT(BAResponse resp) {
		super(resp);
	}

	private BAGroup group;

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		group = new BAGroup();
		// Param 0 must be a decimal integer; a null or non-numeric value makes Integer.valueOf
		// throw out of the constructor.
		group.setType(Integer.valueOf(resp.getParam(0)));
		group.setName(resp.getParam(1));
		group.setID(resp.getParam(2));
		group.setCreateDate(resp.getParam(3));
	}

	public BAGroup getGroup() {
		return group;
	}
}

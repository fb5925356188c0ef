/*
 * Holds a chat room's ID from param 0 and creation date from param 1 as a long. Both are read even
 * on a failed reply, when param 0 also holds errCode.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 创建聊天室 Response
 *
 */
public class BAResponseCC extends ABSResponse {

	public BAResponseCC(BAResponse resp) {
		super(resp);
	}

	private String id;		//聊天室ID
	private long createDate;//创建时间

	@Override
	protected void transResponse(BAResponse resp) {
		id = resp.getParam(0);
		createDate = resp.getParamToLong(1);
	}

	public String getId() {
		return id;
	}

	public long getCreateDate() {
		return createDate;
	}
}

/*
 * Parses nothing beyond the base class; callers can only check isCorrect and errCode.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 好友 - 接收好友申请
 */
//TODO 废弃
@Deprecated
public class BAResponseGAO extends ABSResponse {

	public final static String TAG = "BAResponseGAO";

	public BAResponseGAO(BAResponse resp) {
		super(resp);
	}

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

	}
}

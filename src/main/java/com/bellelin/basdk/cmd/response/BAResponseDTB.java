/*
 * Parses nothing beyond the base class, so only isCorrect and errCode carry data.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 指令：onDTB 删除 消息收藏
 *
 */
//TODO 废弃
@Deprecated
public class BAResponseDTB extends ABSResponse {

	public BAResponseDTB(BAResponse resp) {
		super(resp);
	}

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

	}
}

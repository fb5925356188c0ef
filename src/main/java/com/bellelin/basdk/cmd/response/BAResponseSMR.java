/*
 * Reads a read-receipt reply: message ID from param 0 and the LastModify prop as a string. Both
 * are skipped and left null when isCorrect fails.
 */
package com.bellelin.basdk.cmd.response;

/**
 * Description : 接收读回执 消息定位
 *  
 * 
 */
public class BAResponseSMR extends ABSResponse {
	public static final String TAG = "BAResponseSMR";

	private static final String LastModify = "LastModify";

	private String msgID;

	private String lastModify;

	public BAResponseSMR(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return;
		}
		msgID = response.getParam(0);
		lastModify = response.getProp(LastModify);
	}

	public String getMsgID() {
		return msgID;
	}

	public String getLastModify() {
		return lastModify;
	}
}

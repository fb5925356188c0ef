/*
 * Reads a GSR response's group ID and message ID from its first two parameters; both stay null
 * when the response is not correct.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseGSR extends ABSResponse {

	public static final String TAG = BAResponseGSR.class.getSimpleName();

	private String groupID;
	private String msgID;

	public BAResponseGSR(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return;
		}
		groupID = response.getParam(0);
		msgID = response.getParam(1);
	}

	public String getGroupID() {
		return groupID;
	}

	public String getMsgID() {
		return msgID;
	}
	
}

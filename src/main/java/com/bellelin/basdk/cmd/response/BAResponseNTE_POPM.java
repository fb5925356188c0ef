/*
 * Parses a progress notification, keeping only the message ID from param 0 after the base class
 * has run.
 */
package com.bellelin.basdk.cmd.response;

/**
 * Description : 进度通知
 *  
 */
public class BAResponseNTE_POPM extends BAResponseBaseNte {

	private String msgID;

	public BAResponseNTE_POPM(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		msgID = response.getParam(0);
	}

	public String getMsgID() {
		return msgID;
	}
}

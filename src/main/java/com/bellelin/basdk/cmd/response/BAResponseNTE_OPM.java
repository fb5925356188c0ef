/*
 * Records a send-success notification: message ID from param 0, user ID from param 1, and the
 * lower-case "ack" prop.
 */
package com.bellelin.basdk.cmd.response;

/** 
 * Description : 通知-发送成功通知
 *   
 */
public class BAResponseNTE_OPM extends BAResponseBaseNte {

	private String msgID;

	private String userID;

	private String ack;

	private static final String ACK = "ack";

	public BAResponseNTE_OPM(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);

		msgID = response.getParam(0);

		userID = response.getParam(1);

		ack = response.getProp(ACK);

	}

	/**
	 * Overrides an inherited getAck to return the value read from the "ack" prop in transResponse.
	 */
	@Override
	public String getAck() {
		return ack;
	}

	public String getMsgID() {
		return msgID;
	}

	public String getUserID() {
		return userID;
	}

}

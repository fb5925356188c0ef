/*
 * Builds command 603 from a BAParamsSMR: message id, flag and send date go in as parameters, while
 * sender, subject and message type go in as named properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsSMR;

public class BARequestSMR extends BARequest {
	public static final String TAG = "BARequestSMR";

	private static final String msgType = "MsgType";
	private static final String senderID = "SenderID";
	private static final String subject = "Subject";

	private BAParamsSMR params;

	public BARequestSMR(BAParamsSMR params) {
		super(params);
	}

	/**
	 * Returns the params stored by the latest createCmd call, or null before any call.
	 */
	public BAParamsSMR getParams() {
		return params;
	}

	@Override
	public void createCmd(Object obj) {
		final BAParamsSMR param = (BAParamsSMR) obj;
		this.params = param;
		setCmdCode((short) 603);
		setParam(param.getMsgID());
		setParam(param.getFlag());
		setParam(param.getSendDate());
		setProp(senderID, param.getSender());
		setProp(subject, param.getSubject());
		setProp(msgType, param.getMsgType());
	}
}

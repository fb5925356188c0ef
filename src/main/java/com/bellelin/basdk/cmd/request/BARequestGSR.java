/*
 * Builds command 448 from a BAParamsGSR. Group ID, message ID and flag become three ordered
 * params, while sender ID and subject are sent as named properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGSR;

public class BARequestGSR extends BARequest {

	public static final String TAG = "BARequestGSR";

	public BARequestGSR(BAParamsGSR params) {
		super(params);
	}

	private static final String SenderID = "SenderID";
	private static final String Subject = "Subject";

	@Override
	public void createCmd(Object params) {
		BAParamsGSR p = (BAParamsGSR) params;

		setCmdCode((short) 448);

		setParam(p.getGroupID());
		setParam(p.getMsgID());
		setParam(p.getFlag());

		setProp(SenderID, p.getSenderID());
		setProp(Subject, p.getSubject());

	}

}

/*
 * Builds command 506 from a BAParamsMVU. The user IDs are the only param, and the old and new
 * group IDs are sent as the OldGroupID and NewGroupID properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsMVU;

public class BARequestMVU extends BARequest {

	public BARequestMVU(BAParamsMVU p) {
		super(p);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsMVU p = (BAParamsMVU) params;
		setCmdCode((short) 506);
		setParam(p.getUserIDs());
		setProp(OldGroupID, p.getOldGroupID());
		setProp(NewGroupID, p.getNewGroupID());
	}

	private static final String OldGroupID = "OldGroupID";
	private static final String NewGroupID = "NewGroupID";

}

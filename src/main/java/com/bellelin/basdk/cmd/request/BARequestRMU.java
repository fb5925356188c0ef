/*
 * Builds command 502 with the user IDs as its one param and the group ID under the property key
 * GroupID.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsRMU;

public class BARequestRMU extends BARequest {

	public BARequestRMU(BAParamsRMU p) {
		super(p);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsRMU p = (BAParamsRMU) params;
		
		setCmdCode((short) 502);
		setParam(p.getUserIDs());
		setProp(GroupID, p.getGroupID());
	}
	
	private static final String GroupID = "GroupID";

}

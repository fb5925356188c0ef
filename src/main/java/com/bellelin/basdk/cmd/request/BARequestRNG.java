/*
 * Builds command 504 from a BAParamsRNG, with the group ID and group name as two ordered params.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsRNG;

public class BARequestRNG extends BARequest {
	
	public BARequestRNG(BAParamsRNG params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsRNG p = (BAParamsRNG) params;
		
		setCmdCode((short) 504);
		
		setParam(p.getGroupID());
		setParam(p.getGroupName());
	}

}

/*
 * Builds command 403 from a BAParamsGMF, passing the group ID first and the new name second as
 * params.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGMF;

public class BARequestGMF extends BARequest {

	public static final String TAG = "BARequestGMF";
	
	public BARequestGMF(BAParamsGMF params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGMF p = (BAParamsGMF) params;
		setCmdCode((short) 403);
		setParam(p.getGroupID());
		setParam(p.getNewName());
	}

}

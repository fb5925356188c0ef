/*
 * Builds command 413 with the group ID as its only param and the notice text under the property
 * key Notice.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGSN;

public class BARequestGSN extends BARequest {
	
	public static final String TAG = "BARequestGSN";
	
	public BARequestGSN(BAParamsGSN params) {
		super(params);
	}

	private static final String notice = "Notice";
	
	@Override
	public void createCmd(Object params) {
		BAParamsGSN p = (BAParamsGSN) params;
		setCmdCode((short) 413);
		setParam(p.getGroupID());
		
		setProp(notice, p.getNotice());
		
	}

}

/*
 * Builds command 203 from a BAParamsGOUI, passing org type and flag as params in that order and
 * the sync ID under the property key syncid.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGOUI;

public class BARequestGOUI extends BARequest {
	
	public static final String TAG = "BARequestGOUI";
	
	public BARequestGOUI(BAParamsGOUI params) {
		super(params);
	}

	private static final String syncid = "syncid";
	
	@Override
	public void createCmd(Object params) {
		BAParamsGOUI p = (BAParamsGOUI) params;
		
		setCmdCode((short) 203);
		
		setParam(p.getOrgType());
		setParam(p.getFlag());
		setProp(syncid, p.getSyncid());
	}

}

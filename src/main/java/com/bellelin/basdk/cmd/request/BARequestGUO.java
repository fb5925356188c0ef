/*
 * Builds command 407 from a BAParamsGUO. The group ID is the only param, and the OwID, OwSSID and
 * OwName values are sent as properties under those same keys.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGUO;

public class BARequestGUO extends BARequest{
	
	public static final String TAG = "BARequestGUO";
	
	public BARequestGUO(BAParamsGUO params) {
		super(params);
	}
	
	@Override
	public void createCmd(Object params) {
		BAParamsGUO p = (BAParamsGUO) params;
		
		setCmdCode((short) 407);
		setParam(p.getGroupID());
		
		setProp(OwID, p.getOwID());
		setProp(OwSSID, p.getOwSSID());
		setProp(OwName, p.getOwName());
	}
	
	private static final String OwID = "OwID";
	private static final String OwName = "OwName";
	private static final String OwSSID = "OwSSID";

}

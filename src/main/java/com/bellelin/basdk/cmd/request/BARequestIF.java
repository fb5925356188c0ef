/*
 * Builds command 507 from a BAParamsIF, with gID, user ID and user name as params and GroupID and
 * Desc as properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsIF;

public class BARequestIF extends BARequest {
	
	/**
	 * This constructor accepts any Object, but createCmd casts it to BAParamsIF, so any other type
	 * fails there.
	 */
	public BARequestIF(Object o) {
		super(o);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsIF p = (BAParamsIF) params;
		setCmdCode((short) 507);
		setParam(p.getgID());
		setParam(p.getUserID());
		setParam(p.getUserName());
		setProp("GroupID", p.getGroupID());
		setProp("Desc", p.getDesc());
	}
}

/*
 * Builds command 500 with the BAParamsGUL flag as its one param and the sync ID under the property
 * key SyncID.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGUL;

public class BARequestGUL extends BARequest {

	public BARequestGUL(BAParamsGUL params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGUL p = (BAParamsGUL) params;
		
		setCmdCode((short) 500);
		setParam(p.getFlag());
		setProp(SyncID, p.getSyncID());
	}

	private static final String SyncID ="SyncID";
}

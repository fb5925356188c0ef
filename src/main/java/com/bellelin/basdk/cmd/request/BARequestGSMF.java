/*
 * Builds command 411 with no params and a single property, keyed Data through the USERS constant,
 * that joins group ID and hide flag.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGSMF;

/**
 * <p>
 * @Description: 设置群成员是否对外公开
 */
public class BARequestGSMF extends BARequest {

	public BARequestGSMF(BAParamsGSMF p) {
		super(p);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGSMF p = (BAParamsGSMF) params;
		setCmdCode((short) 411);
		// For group ID 100 and hide flag 1, the property value is "100;1".
		setProp(USERS, p.getGroupID() + ";" + p.getHideFlag());
	}

	private static final String USERS = "Data";

}

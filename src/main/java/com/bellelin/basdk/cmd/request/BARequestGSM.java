/*
 * Builds command 409 from a BAParamsGSM: group ID and role are params, and the users value goes
 * under the property key Users, declared below createCmd.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGSM;

public class BARequestGSM extends BARequest {

	public BARequestGSM(BAParamsGSM p) {
		super(p);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGSM p = (BAParamsGSM) params;
		setCmdCode((short) 409);
		setParam(p.getGroupID());
		setParam(p.getRole());
		setProp(USERS, p.getUsers());
	}

	private static final String USERS = "Users";

}

/*
 * Builds command 456 from a BAParamsGSMN, passing group ID, user ID and nickname as three params
 * in that order.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGSMN;

/**
 * <p>
 * @Description: 群成员昵称设置命令
 */
public class BARequestGSMN extends BARequest {

	public BARequestGSMN(BAParamsGSMN p) {
		super(p);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGSMN p = (BAParamsGSMN) params;
		setCmdCode((short) 456);
		setParam(p.getGroupID());
		setParam(p.getUserID());
		setParam(p.getNickName());
	}

}

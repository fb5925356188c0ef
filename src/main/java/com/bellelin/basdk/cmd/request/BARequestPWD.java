/*
 * Builds command 209 from a BAParamsPWD. The EnType value is the one param, and the old and new
 * passwords are sent as the OldPwd and NewPwd properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsPWD;

/**
 * 
 * @ClassName: BARequestPWD  
 * @Description: 修改密码请求
 */
public class BARequestPWD extends BARequest {

	private static final String OldPwd = "OldPwd";
	private static final String NewPwd = "NewPwd";

	public BARequestPWD(BAParamsPWD params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsPWD p = (BAParamsPWD) params;
		setCmdCode((short) 209);
		setParam(p.getEnType());
		setProp(OldPwd, p.getOldPwd());
		setProp(NewPwd, p.getNewPwd());
	}

}

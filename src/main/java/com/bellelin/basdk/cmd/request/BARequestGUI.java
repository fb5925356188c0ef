/*
 * Builds command 205 from a BAParamsGUI, with user ID and infos as params followed by a third
 * param fixed at "1".
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGUI;

/**
 * <p>
 * @Description: 用户信息命令
 */
public class BARequestGUI extends BARequest {

	public BARequestGUI(BAParamsGUI p) {
		super(p);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGUI p = (BAParamsGUI) params;
		setCmdCode((short) 205);
		setParam(p.getUserID());
		setParam(p.getInfos());
		setParam("1");
	}

}

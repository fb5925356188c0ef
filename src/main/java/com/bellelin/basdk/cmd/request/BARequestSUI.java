/*
 * Builds command 206 carrying one parameter, the user id, with the BAParamsSUI infos value as
 * content.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsSUI;

public class BARequestSUI extends BARequest {

	public BARequestSUI(BAParamsSUI params) {
		super(params);
	}

	@Override
	public void createCmd(Object obj) {
		final BAParamsSUI param = (BAParamsSUI) obj;
		setCmdCode((short) 206);
		setParam(param.getUserID());
		setContent(param.getInfos());
	}

}

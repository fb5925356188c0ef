/*
 * Builds command 32 from a BAParamsMC, with the SaasID and mobile values as two ordered params.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsMC;

public class BARequestMC extends BARequest {

	public BARequestMC(Object params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsMC p = (BAParamsMC) params;
		setCmdCode((short) 32);
		setParam(p.getSaasID());
		setParam(p.getMobile());
	}

}

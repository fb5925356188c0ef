/*
 * Builds command 768 whose only payload is the user id string from a BAParamsSSB, set as content
 * with no parameters.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsSSB;

public class BARequestSSB extends BARequest {

	public BARequestSSB(BAParamsSSB params) {
		super(params);
	}

	@Override
	public void createCmd(Object obj) {
		final BAParamsSSB param = (BAParamsSSB) obj;
		setCmdCode((short) 768);
		setContent(param.getUserIDs());
	}

}

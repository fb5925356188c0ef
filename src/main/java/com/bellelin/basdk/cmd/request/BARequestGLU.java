/*
 * Builds command 416, whose single param is the group ID from a BAParamsGLU.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGLU;

public class BARequestGLU extends BARequest {
	
	public static final String TAG = "BARequestGLU";
	
	public BARequestGLU(BAParamsGLU params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		// Any other argument type fails this cast with ClassCastException. A null argument passes
		// the cast but then fails on getGroupID.
		BAParamsGLU p = (BAParamsGLU) params;
		setCmdCode((short) 416);
		setParam(p.getGroupID());
	}

}

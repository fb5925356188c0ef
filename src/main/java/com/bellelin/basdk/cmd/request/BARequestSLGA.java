/*
 * Builds command 266, which is 0x010A, from a BAParamsSLGA's guid, SASS name and password.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsSLGA;

public class BARequestSLGA extends BARequest {

	/**
	 * <p>
	 * Command 0x010A<br>
	 * params：GUID、SASSName、Password<br>
	 * </p>
	 * 
	 * @param param
	 */
	public BARequestSLGA(BAParamsSLGA param) {
		super(param);
	}

	@Override
	public void createCmd(Object obj) {
		// Any other argument type throws ClassCastException; a null one passes the cast and then
		// fails at getGuid.
		final BAParamsSLGA param = (BAParamsSLGA) obj;
		setCmdCode((short) 266);
		setParam(param.getGuid());
		setParam(param.getSassNamel());
		setParam(param.getPassword());
	}

}

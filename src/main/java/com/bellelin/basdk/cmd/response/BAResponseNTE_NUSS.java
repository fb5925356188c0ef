/*
 * Parses a login notification into status (param 0) and platform (param 4) as ints, and user ID
 * (param 1) as a string. Params 2 and 3 are not read.
 */
package com.bellelin.basdk.cmd.response;

/**
 * Description : 通知-dkey用户登陆通知
 *  
 * 
 */
public class BAResponseNTE_NUSS extends BAResponseBaseNte {

	private int status;

	private String userID;

	private int platform;

	public BAResponseNTE_NUSS(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		status = response.getParamToInt(0);
		userID = response.getParam(1);
		platform = response.getParamToInt(4);
	}

	public int getPlatform() {
		return platform;
	}

	public int getStatus() {
		return status;
	}

	public String getUserID() {
		return userID;
	}

}

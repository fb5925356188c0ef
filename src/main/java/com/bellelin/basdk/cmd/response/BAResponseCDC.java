/*
 * Reads param 0 as an int into its own errCode, which hides the inherited String errCode;
 * getErrCode returns the int.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 销毁聊天室 Response
 *
 */
public class BAResponseCDC extends ABSResponse {

	public BAResponseCDC(BAResponse resp) {
		super(resp);
	}

	private int errCode;

	@Override
	protected void transResponse(BAResponse resp) {
		errCode = resp.getParamToInt(0);
	}

	public int getErrCode() {
		return errCode;
	}
}

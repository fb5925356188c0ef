/*
 * On success reads an email's open status from param 0 as an int and its open date from param 1 as
 * a long; both stay 0 on failure.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 获取Email打开状态, Response
 *
 */
public class BAResponseFUN extends ABSResponse {
	
	private int status;
	private long openDate;
	
	public BAResponseFUN(BAResponse resp) {
		super(resp);
	}

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		status = resp.getParamToInt(0);
		openDate = resp.getParamToLong(1);
	}

	public int getStatus() {
		return status;
	}

	public long getOpenDate() {
		return openDate;
	}
	
	

}

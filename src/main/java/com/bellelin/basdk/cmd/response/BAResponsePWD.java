/*
 * Reads the password encryption type from param 0 of the reply. enType stays null when isCorrect
 * reports a failed reply.
 */
package com.bellelin.basdk.cmd.response;

/**
 * Description : 应答-登录密码加密参数
 *  
 */
public class BAResponsePWD extends ABSResponse {

	private String enType;

	public BAResponsePWD(BAResponse response) {
		super(response);
	}

	public String getEnType() {
		return enType;
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return;
		}
		// 0-签名 1-公钥
		enType = response.getParam(0);
	}
}

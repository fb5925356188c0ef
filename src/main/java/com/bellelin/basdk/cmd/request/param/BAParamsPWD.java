/*
 * Mutable holder of an old password, a new password and an enType string; the passwords are stored
 * exactly as given, with no hashing or checking in this class.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsPWD {

	private String enType;
	private String newPwd;
	private String oldPwd;

	public String getEnType() {
		return enType;
	}

	public void setEnType(String enType) {
		this.enType = enType;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}
}

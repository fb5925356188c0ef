/*
 * Mutable holder of a guid, a password and a sassNamel string; the password is kept as plain text
 * in its field, and no setter checks its input.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsSLGA {

	private String guid;
	private String password;
	private String sassNamel;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSassNamel() {
		return sassNamel;
	}

	public void setSassNamel(String sassNamel) {
		this.sassNamel = sassNamel;
	}
}

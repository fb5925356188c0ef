/*
 * Parameters of a SUI request: one user's ID and an infos string.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsSUI {

	private String infos;
	private String userID;

	public String getInfos() {
		return infos;
	}

	public void setInfos(String infos) {
		this.infos = infos;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}

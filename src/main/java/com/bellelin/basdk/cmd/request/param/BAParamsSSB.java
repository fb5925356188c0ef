/*
 * Holds the users string of an SSB request's parameters.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsSSB {

	private String userIDs;

	public String getUserIDs() {
		return userIDs;
	}

	public void setUserIDs(String userIDs) {
		this.userIDs = userIDs;
	}
}

/*
 * Keeps the group ID and name from params 0 and 1 of the reply. Both stay null when isCorrect
 * reports failure.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseRNG extends ABSResponse {

	private String groupID;

	private String groupName;

	public BAResponseRNG(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return;
		}
		groupID = response.getParam(0);
		groupName = response.getParam(1);
	}

	public String getGroupID() {
		return groupID;
	}

	public String getGroupName() {
		return groupName;
	}

}

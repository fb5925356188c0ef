/*
 * Reads a GST response's group ID from its first parameter, leaving it null when the response is
 * not correct.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseGST  extends ABSResponse{

	private String 	groupID ;
	
	public BAResponseGST(BAResponse response) {
		super(response);
	}
	
	public String getGroupID() {
		return groupID;
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return ;
		}
		groupID = response.getParam(0) ;
	}
}

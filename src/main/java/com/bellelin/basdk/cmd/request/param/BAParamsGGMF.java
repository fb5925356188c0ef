/*
 * Holds one groupIDs string, exposed through accessors named for a single GroupID.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGGMF {

	private String groupIDs;

	public String getGroupID() {
		return groupIDs;
	}

	public void setGroupID(String groupIDs) {
		this.groupIDs = groupIDs;
	}
}

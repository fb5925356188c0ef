/*
 * Reads a group member-change notification. After the base class parses its shared part, it keeps
 * the group ID, owner ID and ssid from params 1, 3 and 4.
 */
package com.bellelin.basdk.cmd.response;

/**
 * Description : 应答-群组成员变更
 *  
 *
 */
public class BAResponseNTE_GROUP_EGT extends BAResponseBaseNte {

	private String groupID;

	private String OwnerID;

	private String ssid;

	public BAResponseNTE_GROUP_EGT(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		// Param 2 is never read; only indices 1, 3 and 4 are.
		this.groupID = response.getParam(1);
		this.OwnerID = response.getParam(3);
		this.ssid = response.getParam(4);
	}

	public String getGroupID() {
		return groupID;
	}

	public String getOwnerID() {
		return OwnerID;
	}

	public String getSsid() {
		return ssid;
	}

}

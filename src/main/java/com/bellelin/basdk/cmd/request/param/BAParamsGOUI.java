/*
 * Holds flag, orgType and syncid strings with plain accessors; syncid is all lowercase, unlike
 * syncID in BAParamsGUL.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGOUI {

	private String flag;
	private String orgType;
	private String syncid;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getSyncid() {
		return syncid;
	}

	public void setSyncid(String syncid) {
		this.syncid = syncid;
	}
}

/*
 * Holds flag and syncID strings behind plain accessors; both are null until their setters run.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGUL {

	private String flag;
	private String syncID;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getSyncID() {
		return syncID;
	}

	public void setSyncID(String syncID) {
		this.syncID = syncID;
	}
}

/*
 * Holds group ids, nFlag and SyncID as strings with no defaults or validation; each getter returns
 * null until its setter is called.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGAO {
	public static final String TAG = "BAParamsGAO";

	private String groupIDs;
	private String nFlag;
	private String SyncID;

	public String getnFlag() {
		return nFlag;
	}

	public void setnFlag(String nFlag) {
		this.nFlag = nFlag;
	}
	
	public String getSyncID() {
		return SyncID;
	}

	public void setSyncID(String SyncID) {
		this.SyncID = SyncID;
	}

	public String getGroupIDs() {
		return groupIDs;
	}

	public void setGroupIDs(String groupIDs) {
		this.groupIDs = groupIDs;
	}
}

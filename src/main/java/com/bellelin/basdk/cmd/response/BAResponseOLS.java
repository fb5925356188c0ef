/*
 * Reports whether the PC client is online and, only in that case, whether offline push is on. When
 * the PC is offline, the push flag is forced to false.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseOLS extends ABSResponse {

	private boolean pcIsOnline;

	private boolean isOfflinePush;

	public BAResponseOLS(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		pcIsOnline = response.getProp("_pc_is_online_").equals("1") ? true : false;
		// For example, _pc_is_online_ "0" with _is_offline_push_ "1" still yields isOfflinePush
		// false, because the push prop is read only in this branch.
		if (pcIsOnline) {
			isOfflinePush = response.getProp("_is_offline_push_").equals("1") ? true : false;
		} else {
			isOfflinePush = false;
		}
	}

	public boolean isPcIsOnline() {
		return pcIsOnline;
	}

	public void setPcIsOnline(boolean pcIsOnline) {
		this.pcIsOnline = pcIsOnline;
	}

	public boolean isOfflinePush() {
		return isOfflinePush;
	}

	public void setOfflinePush(boolean isOfflinePush) {
		this.isOfflinePush = isOfflinePush;
	}
}

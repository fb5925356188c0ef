/*
 * Holds one boolean that is true only when the _is_offline_push_ prop is exactly "1".
 * transResponse makes no isCorrect check.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseOLPUSH extends ABSResponse {

	private boolean isOfflinePush;

	public BAResponseOLPUSH(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		isOfflinePush = response.getProp("_is_offline_push_").equals("1") ? true : false;
	}

	public boolean isOfflinePush() {
		return isOfflinePush;
	}

	/**
	 * Lets callers overwrite the parsed value.
	 */
	public void setOfflinePush(boolean isOfflinePush) {
		this.isOfflinePush = isOfflinePush;
	}
}

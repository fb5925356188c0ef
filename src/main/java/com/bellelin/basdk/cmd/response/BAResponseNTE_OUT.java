/*
 * Reads a logout notification. Param 0 gives the platform as an int, and the Desc prop decides
 * whether the logout was forced.
 */
package com.bellelin.basdk.cmd.response;

import android.text.TextUtils;

public class BAResponseNTE_OUT extends BAResponseBaseNte {

	private int platForm;

	private boolean isForceOut;

	public BAResponseNTE_OUT(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		platForm = response.getParamToInt(0);
		// TextUtils.isEmpty treats null and "" alike, so a missing or empty Desc means not forced
		// and any text means forced.
		isForceOut = TextUtils.isEmpty(response.getProp("Desc")) ? false : true;
	}

	public int getPlatForm() {
		return platForm;
	}

	public boolean isForceOut() {
		return isForceOut;
	}
}

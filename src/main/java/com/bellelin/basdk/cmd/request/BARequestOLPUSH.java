/*
 * Builds command 834 with no params. It sets only underscore-wrapped properties for ssid, user ID,
 * a fixed platform value and the offline flag.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsOLPUSH;

public class BARequestOLPUSH extends BARequest {

	public BARequestOLPUSH(Object params) {
		super(params);
	}


	@Override
	public void createCmd(Object params) {
		BAParamsOLPUSH p = (BAParamsOLPUSH) params;
		setCmdCode((short) 834);
		setProp("_ssid_", p.getSsid());
		setProp("_userid_", p.getUserID());
		// The platform is sent as the constant "5" rather than read from params, and the offline
		// boolean below becomes "1" or "0".
		setProp("_platform_", "5");
		//是否为离线推送
		setProp("_is_offline_push_", p.isOfflinePush() ? "1" : "0");
	}

}

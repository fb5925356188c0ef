/*
 * Builds command 463. User SSID, user ID and platform are params in that order, and the mute and
 * group details become properties with lower-case keys.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGMUTE;

public class BARequestGMUTE extends BARequest {

	public BARequestGMUTE(BAParamsGMUTE params) {
		super(params);
	}
	
	@Override
	public void createCmd(Object params) {
		BAParamsGMUTE p = (BAParamsGMUTE) params;
		setCmdCode((short) 463);
		
		setParam(p.getUserSSID());
		setParam(p.getUserId());
		setParam(p.getPlatform());
		
		setProp("mutetype", p.getMuteType());
		setProp("muteids", p.getMuteIds());
		setProp("groupid", p.getGroupID());
		setProp("groupname", p.getGroupName());
		setProp("isgroupmute", p.getIsGroupMute());
	}

}

/*
 * Builds command 201 from a BAParamsGOM. The parent ID and then the flag are passed as params, and
 * the ssid is sent as a property.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGOM;

/**
 * 
 * @ClassName: BARequestGOM
 * @Description: 获取组织下的用户信息
 */
public class BARequestGOM extends BARequest {

	public static final String TAG = "BARequestGOM";

	public BARequestGOM(BAParamsGOM params) {
		super(params);
	}

	private static final String ssid = "ssid";

	@Override
	public void createCmd(Object params) {
		BAParamsGOM p = (BAParamsGOM) params;

		setCmdCode((short) 201);

		setParam(p.getParentID());
		setParam(p.getFlag());
		setProp(ssid, p.getSsid());
	}


}

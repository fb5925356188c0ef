/*
 * Builds command 202 from a BAParamsGOI, with the org ID as its one param and the ssid as a
 * property.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGOI;

/**
 * @ClassName: BARequestGOI 
 * @Description: 获取组织信息，请求参数见类BAParamsGOI
 */
public class BARequestGOI extends BARequest {
	
	public static final String TAG = "BARequestGOI";
	
	public BARequestGOI(BAParamsGOI params) {
		super(params);
	}
	
	/**
	 * This property key is written in lower case, exactly as it is sent.
	 */
	private static final String ssid = "ssid";
	
	@Override
	public void createCmd(Object params) {
		BAParamsGOI p = (BAParamsGOI) params;
		
		setCmdCode((short) 202);
		
		setParam(p.getOrgID());
		setProp(ssid, p.getSsid());
	}

}

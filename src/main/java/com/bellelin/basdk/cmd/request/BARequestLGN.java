/*
 * Builds command 8 from a BAParamsLGN. Eight account and client fields are passed as ordered
 * params. The device ID, op type, op data, SMS code and push ID follow as properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsLGN;

/**
 * 
 * @ClassName: BARequestLGN
 * @Description: 登录请求，参数见BAParamsLGN
 */
public class BARequestLGN extends BARequest {

	public static final String TAG = "BARequestLGN";
	
	public BARequestLGN(BAParamsLGN params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsLGN p = (BAParamsLGN) params;
		
		setCmdCode((short) 8);
		setParam(p.getAccount());
		setParam(p.getSsid());
		setParam(p.getPlatForm());
		setParam(p.getPassword());
		setParam(p.getPwdType());
		setParam(p.getLoginFlag());
		setParam(p.getClientVer());
		setParam(p.getUpdatePlatform());
		// The device ID is stored under the key UserDevice, declared with the other keys below.
		setProp(UserDevice, p.getDeviceID());
		
		setProp(PROP_OpType, p.getOpType());
		setProp(PROP_OpData, p.getOpData());
		setProp(SMSCODE, p.getSMSCode());
		
		setProp(IPUSHID, p.getiPushID());
		// These two properties are always sent empty, whatever the params hold.
		setProp(IBundleID, "");
		setProp(IDevPush, "");
		
	}
	
	public static final String PROP_OpType = "OpType";
	
	public static final String PROP_OpData = "OpData";
	
	public static final String SMSCODE = "SMSCode";
	
	public static final String IPUSHID = "IPushID";
	
	public static final String IBundleID = "IBundleID";
	
	public static final String IDevPush = "IDevPush";
	public static final String UserDevice = "UserDevice";
	

}

/*
 * Builds command 602 from a BAParamsRCM, with message ID, flag and send date as ordered params and
 * the data path as the DataPath property.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsRCM;

/**
 * <p>
 * @Description: 请求原始消息的命令
 */
public class BARequestRCM extends BARequest {
	
	public static final String TAG = "BARequestRCM";
	/**
	 * Assigned only by createCmd, so getMsgID returns null before then.
	 */
	private String msgID;
	
	public BARequestRCM(BAParamsRCM params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsRCM p = (BAParamsRCM) params;
		msgID = p.getMsgID();
		
		setCmdCode((short) 602);
		
		setParam(p.getMsgID());
		setParam(p.getFlag());
		setParam(p.getSendDate());
		
		setProp(dataPath, p.getDataPath());
	}
	//请求的消息ID
	public String getMsgID(){
		return msgID;
	}

	private static final String dataPath = "DataPath";

}

/*
 * Builds command 419 from a BAParamsGMSG. The group ID is the only param, seven message fields
 * become named properties, and the body is set as content. The params object is also kept so
 * callers can read it back after the command is built.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGMSG;

/**
 * 
 * @ClassName: BARequestGMSG
 * @Description: 群消息发送请求
 */
public class BARequestGMSG extends BARequest {

	public static final String TAG="BARequestGMSG";
	
	/**
	 * Assigned only inside createCmd, so getParamsGMSG returns null until createCmd has run.
	 */
	private BAParamsGMSG paramsGMSG;
	
	private static final String MsgID = "MsgID";  //BAParamsGMSG中存在
	private static final String ExtData = "ExtData";  //BAParamsGMSG中存在
	private static final String MsgFlag = "MsgFlag";  //BAParamsGMSG中存在
	private static final String ContentType = "Content-Type";  //BAParamsGMSG中存在
	private static final String Attachments = "Attachments";  //BAParamsGMSG中存在
	private static final String Subject = "Subject";  //BAParamsGMSG中存在
	/**
	 * Unlike the other keys here, this one starts with a lower-case letter.
	 */
	private static final String MsgType = "msgType";  //BAParamsGMSG中存在
	
	/**
	 * @return the paramsGMSG
	 */
	public BAParamsGMSG getParamsGMSG() {
		return paramsGMSG;
	}

	public BARequestGMSG(BAParamsGMSG params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGMSG p = (BAParamsGMSG) params;
		paramsGMSG = p;
		setCmdCode((short) 419);
		setParam(p.getGroupID());
		setProp(MsgID, p.getMsgID());
		setProp(ExtData, p.getExtData());
		setProp(MsgFlag, p.getMsgFlag());
		setProp(ContentType, p.getContentType());
		setProp(Attachments, p.getAttachments());
		setProp(Subject, p.getSubject());
		setProp(MsgType, p.getMsgType());
		
		setContent(p.getContent());
	}

}

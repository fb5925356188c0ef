/*
 * Builds one BAGroupMsg from a GRM response. The group ID and message ID come from the first two
 * parameters, the sender, date, subject, type and flag from named properties, and the body from
 * the response content.
 */
package com.bellelin.basdk.cmd.response;

import android.text.TextUtils;

import com.bellelin.basdk.data.BAGroupMsg;

/**
 * GRM接收群消息
 * 
 */
public class BAResponseGRM extends ABSResponse {

	public static final String TAG = BAResponseGRM.class.getSimpleName();

	private final String ExtData = "ExtData";
	private final String contentType = "content-type";
	private final String senderID = "senderid";
	private final String sendDate = "senddate";
	private final String sendName = "sendername";
	private final String subject = "subject";
	private final String senderssid = "senderssid";
	private final String msgFlag = "msgflag";
	private final String msgType = "msgtype";

	private BAGroupMsg msg;

	public BAResponseGRM(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return;
		}

		msg = new BAGroupMsg();
		msg.setGroupID(response.getParam(0));
		msg.setId(response.getParam(1));
		msg.setExtData(response.getProp(ExtData));
		if (TextUtils.isEmpty(response.getProp(msgType))) {
			// A missing or empty msgtype defaults the message type to 11; a present but
			// non-integer value throws NumberFormatException.
			msg.setType(11);
		} else {
			msg.setType(Integer.valueOf(response.getProp(msgType)));
		}
		msg.setContentType(response.getProp(contentType));
		msg.setFromID(response.getProp(senderID));
		msg.setFromName(response.getProp(sendName));
		msg.setDate(response.getPropToLong(sendDate));
		msg.setSsid(response.getProp(senderssid));
		msg.setSubject(response.getProp(subject));
		// Every message built here gets status 4, whatever the response holds.
		msg.setStatus(4);
		msg.setFlag(response.getPropToInt(msgFlag));

		msg.setBody(response.getContent());
	}

	public BAGroupMsg getMsg() {
		return msg;
	}
}

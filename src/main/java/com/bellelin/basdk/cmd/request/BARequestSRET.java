/*
 * Builds command 608 from a BAParamsSRET with the same four leading parameters as command 607,
 * followed by the receiver platform and nReturn, plus Content-Type, Subject and Reason properties
 * and the content.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsSRET;

public class BARequestSRET extends BARequest {

	private static final String reason = "Reason";
	private static final String contentType = "Content-Type";
	private static final String subject = "Subject";

	public BARequestSRET(BAParamsSRET params) {
		super(params);
	}

	@Override
	public void createCmd(Object obj) {
		// A non-BAParamsSRET argument fails this cast with ClassCastException.
		final BAParamsSRET param = (BAParamsSRET) obj;
		setCmdCode((short) 608);
		setParam(param.getCmdName());
		setParam(param.getGuid());
		setParam(param.getReceiveSSID());
		setParam(param.getReceiveID());
		setParam(param.getReceivePlatForm());
		setParam(param.getnReturn());
		setProp(contentType, param.getContentType());
		setProp(subject, param.getSubject());
		setProp(reason, param.getReason());
		setContent(param.getContent());
		
	}

}

/*
 * Builds command 607 from a BAParamsSREQ: four values as parameters, subject and content type as
 * named properties, and the content as the body.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsSREQ;

public class BARequestSREQ extends BARequest {

	private static final String ContentType = "Content-Type";
	private static final String subject = "Subject";

	public BARequestSREQ(BAParamsSREQ params) {
		super(params);
	}

	@Override
	public void createCmd(Object obj) {
		final BAParamsSREQ param = (BAParamsSREQ) obj;
		setCmdCode((short) 607);
		setParam(param.getCmdName());
		setParam(param.getGuid());
		setParam(param.getReceiveSSID());
		setParam(param.getReceiveID());
		// Property keys are the literal header names Subject and Content-Type, held in the
		// constants above.
		setProp(subject, param.getSubject());
		setProp(ContentType, param.getContentType());
		
		setContent(param.getContent());
	}

}

/*
 * Builds command 610 from a BAParamsCC, with sender ID, sender name and source as params, content
 * type and message ID as properties, and the payload as content.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsCC;

public class BARequestCC extends BARequest {
    private static final String contentType = "Content-Type";
    private static final String contentLength = "Content-Length";
    private static final String msgID = "MsgID";

    public BARequestCC(BAParamsCC params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        setCmdCode((short) 610);
        // A null params object throws NullPointerException at the first getter call, which aborts
        // the constructor.
        BAParamsCC p = (BAParamsCC) params;
        setParam(p.getSenderID());
        setParam(p.getSenderName());
        setParam(p.getSource());
        setProp(contentType, p.getContentType());
        setProp(msgID, p.getMsgID());
        setContent(p.getContent());
    }
}

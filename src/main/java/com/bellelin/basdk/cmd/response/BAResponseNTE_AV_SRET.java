/*
 * Turns an audio/video reply notification into one BAAVCmd with the same layout as the request,
 * adding a numeric return code at parameter 7 and a Reason property.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAAVCmd;

/**
 * 新音视频回复
 */
public class BAResponseNTE_AV_SRET extends BAResponseBaseNte {

    private static final String subject = "Subject";
    private static final String Reason = "Reason";
    private static final String contentType = "Content-Type";

    private BAAVCmd cmd;

    public BAResponseNTE_AV_SRET(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);

        cmd = new BAAVCmd();
        cmd.setCmdName(response.getParam(0));

        cmd.setGuid(response.getParam(1));

        cmd.setSendSSID(response.getParam(2));//发送者所在的Ssid

        cmd.setSendID(response.getParam(3));//发送者的id

        cmd.setSendName(response.getParam(4));//发送者姓名

        cmd.setPlatForm(response.getParam(5));//设备

        cmd.setDate(response.getParamToLong(6));//发送时间

        // Integer.valueOf accepts only a decimal int, so any other text here throws
        // NumberFormatException and the fields set after this line stay unfilled.
        cmd.setnReturn(Integer.valueOf(response.getParam(7)));

        cmd.setSubject( response.getProp(subject));

        cmd.setReason(response.getProp(Reason));

        cmd.setContentType( response.getProp(contentType));//内容类型

        cmd.setBody(response.getContent());
    }

    public BAAVCmd getCmd() {
        return cmd;
    }

}

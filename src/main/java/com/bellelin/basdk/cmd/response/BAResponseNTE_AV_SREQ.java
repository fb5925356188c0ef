/*
 * Turns an audio/video request notification into one BAAVCmd. Seven positional parameters give the
 * command, GUID, sender and time, the Subject and Content-Type properties are looked up by name,
 * and the message content becomes the body.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAAVCmd;

/**
 * 音视频请求
 */
public class BAResponseNTE_AV_SREQ extends BAResponseBaseNte {
    private static final String subject = "Subject";
    private static final String contentType = "Content-Type";
    private BAAVCmd cmd;

    public BAResponseNTE_AV_SREQ(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);

        cmd = new BAAVCmd();
        cmd.setCmdName(response.getParam(0));

        cmd.setGuid(response.getParam(1));

        cmd.setSendSSID(response.getParam(2));//发送者所在的SSID

        cmd.setSendID(response.getParam(3));//发送者的id（userid）

        cmd.setSendName(response.getParam(4));//发送者用户名

        cmd.setPlatForm(response.getParam(5));//设备

        // Only the send time is converted, through getParamToLong; the other parameters stay
        // strings.
        cmd.setDate(response.getParamToLong(6));//发送时间

        cmd.setSubject(response.getProp(subject));

        cmd.setContentType(response.getProp(contentType));//内容类型

        cmd.setBody(response.getContent());
    }

    public BAAVCmd getCmd() {
        return cmd;
    }
}

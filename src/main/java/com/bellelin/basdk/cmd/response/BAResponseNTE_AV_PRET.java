/*
 * Turns an audio/video receipt notification into fields. After the base class handles the
 * response, transResponse reads five positional parameters: the first two go into a new BAAVCmd
 * (command name and GUID) and the rest are kept as plain strings.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAAVCmd;

/**
 * 音视频回执
 */
public class BAResponseNTE_AV_PRET extends BAResponseBaseNte {


    /**
     * Holds the key text "subject" itself, which getSubject returns; transResponse never reads a
     * property with it.
     */
    private static final String subject = "subject";
    private BAAVCmd cmd;
    private String nOperPlatform;
    private String strOperDate;
    private String nReturn;

    public BAResponseNTE_AV_PRET(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);
        cmd = new BAAVCmd();
        // Positions are fixed: 0 is the command name, 1 the GUID, 2 the operating platform, 3 the
        // operation date and 4 the return value, all kept as raw strings.
        cmd.setCmdName(response.getParam(0));
        cmd.setGuid(response.getParam(1));
        nOperPlatform = response.getParam(2);
        strOperDate = response.getParam(3);
        nReturn = response.getParam(4);
    }

    public BAAVCmd getCmd() {
        return cmd;
    }

    public void setCmd(BAAVCmd cmd) {
        this.cmd = cmd;
    }

    public String getnOperPlatform() {
        return nOperPlatform;
    }

    public void setnOperPlatform(String nOperPlatform) {
        this.nOperPlatform = nOperPlatform;
    }

    public String getStrOperDate() {
        return strOperDate;
    }

    public void setStrOperDate(String strOperDate) {
        this.strOperDate = strOperDate;
    }

    public String getnReturn() {
        return nReturn;
    }

    public void setnReturn(String nReturn) {
        this.nReturn = nReturn;
    }

    public static String getSubject() {
        return subject;
    }
}

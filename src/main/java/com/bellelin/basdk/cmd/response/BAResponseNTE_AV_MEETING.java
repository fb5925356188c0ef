/*
 * Builds a BAAVCmd from the notice after the base class has handled the response. Params 0 to 6
 * fill the command name, GUID, sender SSID, sender ID, sender name, platform and date. The props
 * fill subject, extra data and content type, and the content becomes the body.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAAVCmd;

public class BAResponseNTE_AV_MEETING extends BAResponseBaseNte {
    private static final String ContentType = "Content-Type";
    private static final String ExtData = "ExtData";
    private static final String ReceiveUsers = "Receive-Users";
    private static final String Subject = "Subject";
    private BAAVCmd cmd;

    public BAResponseNTE_AV_MEETING(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        super.transResponse(baResponse);
        this.cmd = new BAAVCmd();
        this.cmd.setCmdName(baResponse.getParam(0));
        this.cmd.setGuid(baResponse.getParam(1));
        this.cmd.setSendSSID(baResponse.getParam(2));
        this.cmd.setSendID(baResponse.getParam(3));
        this.cmd.setSendName(baResponse.getParam(4));
        this.cmd.setPlatForm(baResponse.getParam(5));
        this.cmd.setDate(baResponse.getParamToLong(6));
        this.cmd.setSubject(baResponse.getProp("Subject"));
        this.cmd.setExtData(baResponse.getProp("ExtData"));
        this.cmd.setContentType(baResponse.getProp("Content-Type"));
        this.cmd.setBody(baResponse.getContent());
        String ids = null;
        try {
            String[] strs = baResponse.getProp("Receive-Users").split("\\|");
            ids = "";
            for (String str : strs) {
                // Each "|"-separated entry adds the text before its first ";" plus a comma, so
                // "u1;x|u2;y" becomes "u1,u2,". If the split throws, ids stays null; if an entry
                // lacks ";", substring throws and ids keeps only the entries before it.
                ids = ids + str.substring(0, str.indexOf(";")) + ",";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.cmd.setReceiverID(ids);
    }

    public BAAVCmd getCmd() {
        return this.cmd;
    }
}

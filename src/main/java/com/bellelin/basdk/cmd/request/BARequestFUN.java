/*
 * Builds command 640 from a BAParamsFUN with seven properties (fguid, msgid, groupid, datapath,
 * senddate, is_burn, isadmin) and no positional params or content.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsFUN;

public class BARequestFUN extends BARequest {
    /**
     * Typed as Object, so an argument other than BAParamsFUN is rejected only when createCmd casts
     * it, which throws ClassCastException from this constructor.
     */
    public BARequestFUN(Object params) {
        super(params);
    }

    public static final String TAG = "BARequestFUN";

    private static final String fguid = "fguid";
    private static final String msgid = "msgid";
    private static final String groupid = "groupid";
    private static final String datapath = "datapath";
    private static final String senddate = "senddate";
    private static final String isadmin = "isadmin";
    /**
     * The key written is "is_burn", with an underscore, unlike the other lowercase keys in this
     * class.
     */
    private static final String isBurn = "is_burn";

    @Override
    public void createCmd(Object params) {
        BAParamsFUN p = (BAParamsFUN) params;
        setCmdCode((short) 640);
        setProp(fguid, p.getFguid());
        setProp(msgid, p.getMsgid());
        setProp(groupid, p.getGroupid());
        setProp(datapath, p.getDatapath());
        setProp(senddate, p.getSenddate());
        setProp(isBurn, p.getIsBurn());
        setProp(isadmin, p.getIsadmin());
    }
}

/*
 * Builds command 508 from a BAParamsAORF: three positional params identifying the user, followed
 * by group, invited group, reply status and reason as named properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsAORF;

public class BARequestAORF extends BARequest {
    /**
     * The parameter is typed as Object, so a wrong type is caught only by the cast in createCmd.
     */
    public BARequestAORF(Object params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsAORF pAORF = (BAParamsAORF) params;
        setCmdCode((short) 508);
        setParam(pAORF.getgId());
        setParam(pAORF.getUserId());
        setParam(pAORF.getUserName());
        setProp("GroupID", pAORF.getGroupId());
        setProp("InvitedGroupID", pAORF.getInvitedGroupId());
        setProp("ReplyStatus", pAORF.getReplyStatus());
        setProp("Reason", pAORF.getReason());
    }
}

/*
 * Builds command 501, carrying the user ID list as its single param and the target group under the
 * GroupID property, from a BAParamsAUR.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsAUR;

public class BARequestAUR extends BARequest {
    private static final String GroupID = "GroupID";

    public BARequestAUR(BAParamsAUR params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsAUR p = (BAParamsAUR) params;
        setCmdCode((short) 501);
        setParam(p.getUserIDs());
        setProp(GroupID, p.getGroupID());
    }
}

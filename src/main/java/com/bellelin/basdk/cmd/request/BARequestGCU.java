/*
 * Builds command 460 with two properties: the user under "UserID", which is capitalised, and the
 * group under "groupID".
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGCU;

public class BARequestGCU extends BARequest {

    public BARequestGCU(BAParamsGCU params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsGCU p = (BAParamsGCU) params;
        setCmdCode((short) 460);
        setProp("UserID", p.getUserID());
        setProp("groupID", p.getGroupID());
    }
}

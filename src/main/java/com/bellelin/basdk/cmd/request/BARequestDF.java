/*
 * Builds command 510 with user ID and user name as params and the group under the GroupID
 * property.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsDF;

public class BARequestDF extends BARequest {
    /**
     * Typed as Object, so the BAParamsDF type is checked only by the cast in createCmd.
     */
    public BARequestDF(Object params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsDF pf = (BAParamsDF) params;
        setCmdCode((short) 510);
        setParam(pf.getUserID());
        setParam(pf.getUserName());
        setProp("GroupID", pf.getGroupId());
    }
}

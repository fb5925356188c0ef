/*
 * Builds command 503 with the group name from a BAParamsCGR as its single param.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsCGR;

public class BARequestCGR extends BARequest {

    public BARequestCGR(BAParamsCGR params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsCGR p = (BAParamsCGR) params;
        setCmdCode((short) 503);
        setParam(p.getGroupName());
    }

}

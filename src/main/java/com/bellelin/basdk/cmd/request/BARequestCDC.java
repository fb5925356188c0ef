/*
 * Builds command 612, whose only param is the ID from a BAParamsCDC.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsCDC;

public class BARequestCDC extends BARequest {
    public BARequestCDC(BAParamsCDC params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        setCmdCode((short) 612);
        BAParamsCDC param = (BAParamsCDC) params;
        setParam(param.getId());
    }
}

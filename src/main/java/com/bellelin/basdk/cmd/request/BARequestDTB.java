/*
 * Builds command 2 from a BAParamsDTB. It sets four positional params in order (operation name,
 * ssid, platform, client version), then the OpType and OpData properties, whose key names are
 * exposed as public constants.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsDTB;

@Deprecated
public class BARequestDTB extends BARequest {

    public BARequestDTB(BAParamsDTB params) {
        super(params);
    }

    public static final String TAG = "BARequestDTB";

    public static final String PROP_OpType = "OpType";

    public static final String PROP_OpData = "OpData";

    @Override
    public void createCmd(Object params) {
        BAParamsDTB p = (BAParamsDTB) params;
        setCmdCode((short) 2);
        setParam(p.getOptName());
        setParam(p.getSsid());
        setParam(p.getPlantForm());
        setParam(p.getClientVer());
        setProp(PROP_OpType, p.getOpType());
        setProp(PROP_OpData, p.getOpData());
    }
}

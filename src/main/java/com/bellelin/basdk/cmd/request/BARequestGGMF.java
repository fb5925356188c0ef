/*
 * Builds command 412, which holds the group ID from a BAParamsGGMF as a single property.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGGMF;

public class BARequestGGMF extends BARequest {

    public BARequestGGMF(BAParamsGGMF params) {
        super(params);
    }

    /**
     * Whatever the constant's name, the key string written is "Data".
     */
    private final static String IDs = "Data";

    @Override
    public void createCmd(Object params) {
        BAParamsGGMF p = (BAParamsGGMF) params;
        setCmdCode((short) 412);
        setProp(IDs, p.getGroupID());
    }

}

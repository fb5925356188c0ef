/*
 * Builds command 627 with fguid, sfguid, a position and the ssid as properties, and no positional
 * params.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsFST;

public class BARequestFST extends BARequest {
    public BARequestFST(BAParamsFST params) {
        super(params);
    }

    public static final String TAG = "BARequestFST";

    private static final String fguid = "fguid";
    private static final String sfguid = "sfguid";
    private static final String fpoint = "fpoint";//差异点
    private static final String ssid = "_ssid_";


    @Override
    public void createCmd(Object params) {
        BAParamsFST p = (BAParamsFST) params;
        setCmdCode((short) 627);
        setProp(fguid, p.getFguid());
        setProp(sfguid, p.getSfguid());
        // The position value from getFpointer is sent under the key "fpoint", not the "fpointer"
        // key that BARequestFDD uses. Concatenation turns it into text, so 512 becomes "512".
        setProp(fpoint, p.getFpointer() + "");
        setProp(ssid, p.getSsid());
    }
}

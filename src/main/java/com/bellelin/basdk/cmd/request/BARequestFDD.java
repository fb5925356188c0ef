/*
 * Builds command 625 with fguid, fpointer, fbytes and ssid properties, and the params' data as
 * content.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsFDD;

public class BARequestFDD extends BARequest {
    public BARequestFDD(BAParamsFDD params) {
        super(params);
    }

    public static final String TAG = "BARequestFDD";

    private static final String fguid = "fguid";
    private static final String fpointer = "fpointer";
    private static final String fbytes = "fbytes";
    private static final String ssid = "_ssid_";

    @Override
    public void createCmd(Object params) {
        BAParamsFDD p = (BAParamsFDD) params;
        setCmdCode((short) 625);
        setProp(fguid, p.getFguid());
        // Concatenating with "" turns the value into its text form, so a pointer of 4096 is sent
        // as the property string "4096"; fbytes below is converted the same way.
        setProp(fpointer, p.getFpointer() + "");
        setProp(fbytes, p.getFbytes() + "");
        setProp(ssid, p.getSsid());
        setContent(p.getData());
    }
}

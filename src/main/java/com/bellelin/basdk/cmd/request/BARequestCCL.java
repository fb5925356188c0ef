/*
 * Builds command 113, which carries no params or properties; the constructor passes null because
 * createCmd never reads it.
 */
package com.bellelin.basdk.cmd.request;

public class BARequestCCL extends BARequest {

    public BARequestCCL() {
        super(null);
    }

    public static final String TAG = "BARequestCCL";

    @Override
    public void createCmd(Object params) {
        setCmdCode((short) 113);
    }
}

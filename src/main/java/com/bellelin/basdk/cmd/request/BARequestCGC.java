/*
 * Builds command 611 with no fields; null is passed as params because createCmd ignores them.
 */
package com.bellelin.basdk.cmd.request;

public class BARequestCGC extends BARequest {

    public BARequestCGC() {
        super(null);
    }

    @Override
    public void createCmd(Object params) {
        setCmdCode((short) 611);
    }
}

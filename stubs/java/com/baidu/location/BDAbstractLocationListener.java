/** Stand-in for the Baidu location SDK (not served): location callback as an abstract class; no diagnostics come. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}

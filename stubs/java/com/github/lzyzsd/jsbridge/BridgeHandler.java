/** Stand-in for the JsBridge library (not served): a native handler the page calls by name. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** data is the page's data as text; function sends the answer back to the page's callback. */
    void handler(String data, CallBackFunction function);
}

package com.ycbjie.webviewlib.inter;

/**
 * Stand-in for YCWebView's BridgeHandler (library not served): handles a message the page sends
 * through the JS bridge; the answer goes back through the function.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}

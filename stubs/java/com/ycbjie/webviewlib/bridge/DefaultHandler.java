package com.ycbjie.webviewlib.bridge;

import com.ycbjie.webviewlib.inter.BridgeHandler;
import com.ycbjie.webviewlib.inter.CallBackFunction;

/**
 * Stand-in for YCWebView's DefaultHandler (library not served): takes the page's messages that name
 * no registered handler and answers them with an empty string, so the page's callback still runs.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}

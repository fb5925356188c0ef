package com.ycbjie.webviewlib.inter;

/**
 * Stand-in for YCWebView's CallBackFunction (library not served): the answer to a bridge message.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}

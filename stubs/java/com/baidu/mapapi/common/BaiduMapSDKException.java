/** Stand-in for the Baidu map SDK (not served): error thrown by SDK initialisation. */
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}

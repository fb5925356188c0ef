/*
 * Checked exception carrying an integer error code alongside its message, read back through
 * getErrorCode.
 */
package com.alibaba.sdk.android.httpdns;

public class HttpDnsException extends Exception {

    private int errorCode;

    public HttpDnsException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

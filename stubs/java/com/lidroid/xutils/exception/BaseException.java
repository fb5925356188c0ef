/** Stand-in for xUtils 2 exception base (not served). */
package com.lidroid.xutils.exception;

public class BaseException extends Exception {

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    public BaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(Throwable throwable) {
        super(throwable);
    }
}

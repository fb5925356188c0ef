/** Stand-in for xUtils 2 HttpException (not served): an HTTP status error (code = status) or an I/O failure (code 0, with its cause). */
package com.lidroid.xutils.exception;

public class HttpException extends BaseException {

    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

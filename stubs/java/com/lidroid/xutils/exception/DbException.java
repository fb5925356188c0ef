/** Stand-in for xUtils 2 DbException (not served): thrown by DbUtils on SQLite errors. */
package com.lidroid.xutils.exception;

public class DbException extends BaseException {

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}

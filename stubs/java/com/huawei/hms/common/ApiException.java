/** Stand-in for Huawei HMS core (not served): the error HMS calls throw. */
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}

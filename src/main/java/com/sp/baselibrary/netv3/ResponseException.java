/*
 * Carries a server business error code and message through the Rx chains as an AppException.
 * getMsg prefers the server's message and falls back to a fixed text chosen by code.
 */
package com.sp.baselibrary.netv3;

import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.AppException;

/**
 * 来自服务器端判断业务出错返回的错误信息
 */
public class ResponseException extends AppException {
    /**
     * 构造方法
     *
     * @param msg  错误信息
     * @param code 错误码
     */
    public ResponseException(int code, String msg) {
        super(code, msg, new Throwable());
    }

    @Override
    public String getMsg() {
        String rtnMsg;
        String msg = super.getMsg();
        if (!StringUtils.isEmpty(msg)) {
            return msg;
        }

        // Reached only when the server message is empty. For example, code 3001 gives the
        // empty-data text, while codes such as -1 or 10001 get the default text.
        switch (code) {
            case 0:
                rtnMsg = "错误";
                break;
            case 1:
                rtnMsg = "请求成功";
                break;
            case 3001:
                rtnMsg = "数据为空";
                break;
            default:
                rtnMsg = "未知错误";
                break;
        }
        return rtnMsg;
    }

    @Override
    public String toString() {
        // Uses getMsg, so the fallback text appears when the server message is empty. No separator
        // is placed between the message and code.
        return "AppHttpException{" +
                "msg=" + getMsg() + "code=" + code +
                '}';
    }
}

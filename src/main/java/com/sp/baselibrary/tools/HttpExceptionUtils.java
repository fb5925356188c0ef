/*
 * Turns a failure from the network, parsing, database or runtime layers into a short Chinese
 * message for display. getExceptionMessage first reads the status code of an xUtils wrapper
 * through getMessage and then unwraps its cause. It then tests the exception against a chain of
 * types in which only the first match sets the message. Retrofit HTTP errors also pass through
 * getMessage. Every message is a fixed string except the text a ResponseException carries, which
 * is returned as it stands.
 */
package com.sp.baselibrary.tools;

import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.sp.baselibrary.netv3.ResponseException;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;

public class HttpExceptionUtils {
    /**
     * Maps an exception to a message for display. Null or unrecognised input gives "未知错误".
     */
    public static String getExceptionMessage(Throwable e) {
        String msg = "未知错误";
        if (e == null) {
            return msg;
        }
        // The xUtils status code sets the first message. If a cause exists it replaces e, and a
        // matching cause type below overrides that message. Otherwise the status message is kept.
        if (e instanceof HttpException) {//这是xUtils包的异常类
            HttpException httpException = (HttpException) e;
            msg = getMessage(httpException.getExceptionCode(), e);

            if (httpException.getCause() != null) {
                e = httpException.getCause();
            }
        }

        // Order matters. A subclass must be tested before its superclass, for example
        // HttpHostConnectException before ConnectException, and EOFException or
        // FileNotFoundException before IOException.
        if (e instanceof HttpHostConnectException || e instanceof cz.msebera.android.httpclient.conn.HttpHostConnectException) {
            msg = "无法连接服务器";
        } else if (e instanceof JsonSyntaxException || e instanceof JSONException || e instanceof com.alibaba.fastjson.JSONException) {
            msg = "数据转换异常";
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            msg = "网络连接异常";
        } else if (e instanceof NullPointerException) {
            msg = "空数据异常";
        } else if (e instanceof ArithmeticException) {
            msg = "算术异常";
        } else if (e instanceof ClassCastException) {
            msg = "类型强制转换异常";
        } else if (e instanceof NegativeArraySizeException) {
            msg = "数组负下标异常";
        } else if (e instanceof ArrayIndexOutOfBoundsException) {
            msg = "数组下标越界异常";
        } else if (e instanceof EOFException) {
            msg = "文件已结束异常";
        } else if (e instanceof FileNotFoundException) {
            msg = "文件未找到异常";
        } else if (e instanceof NumberFormatException) {
            msg = "字符串转换为数字异常";
        } else if (e instanceof SQLException || e instanceof android.database.SQLException) {
            msg = "操作数据库异常";
        } else if (e instanceof IOException && !(e instanceof SSLHandshakeException || e instanceof UnknownHostException)) {
            msg = "输入输出异常";
        } else if (e instanceof retrofit2.adapter.rxjava2.HttpException) {
            retrofit2.adapter.rxjava2.HttpException httpException = (retrofit2.adapter.rxjava2.HttpException) e;
            // The Retrofit status code goes through the same table as the xUtils one, so a 404
            // from either library gives "请求地址不存在".
            msg = getMessage(httpException.code(), httpException);
        } else if (e instanceof ResponseException) {
            ResponseException responseException = (ResponseException) e;
            // The text comes from the ResponseException itself, so it can be null, which the
            // return statement below replaces with the default.
            msg = responseException.getMsg();
        } else if (e instanceof SSLHandshakeException) {
            msg = "证书验证失败";
        } else if (e instanceof UnknownHostException) {
            msg = "网络异常，请检查网络";
        } else if (e instanceof SocketException) {
            msg = "网络连接异常";
        }

        // Only a null message from ResponseException can reach this check, because every other
        // branch assigns a literal.
        return msg == null ? "未知错误" : msg;
    }


    /**
     * Maps an HTTP status to a message. Any status not listed, including 2xx, gives "未知错误".
     */
    private static String getMessage(int code, Throwable e) {
        String msg = "未知错误";
        // Exact codes only, with no ranges: 502 gives "服务器链接超时", while 504 or 400 fall through to
        // the default.
        if (code == 500) {
            msg = "服务器无法响应";
        } else if (code == 404) {
            msg = "请求地址不存在";
        } else if (code == 403) {
            msg = "请求被服务器拒绝";
        } else if (code == 401) {
            msg = "账号未登录";
        } else if (code == 307) {
            msg = "请求被重定向到其他页面";
        } else if (code == 503) {
            msg = "服务器不可用";
        } else if (code == 502) {
            msg = "服务器链接超时";
        } else if (code == 501) {
            msg = "服务器不支持当前请求";
        }
        return msg;
    }
}

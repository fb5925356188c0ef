/*
 * Base RxJava observer for network calls that turns any error into an AppException with a readable
 * Chinese message, shows it as a toast on the main thread, and writes it to the log file.
 * Subclasses supply onNext and may override handleError and onFinish. onError hops to the main
 * looper when needed and calls doOnError there. doOnError picks a message by exception type and
 * HTTP status, then finishes by calling onComplete, so onFinish runs after both success and
 * failure.
 */
package com.sp.baselibrary.rxrelay3.observer;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.sp.baselibrary.netv3.ResponseException;
import com.sp.baselibrary.tools.XlogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * 观察者：网络请求处理回调
 */
public abstract class ApiObserver<T> implements Observer<T> {
    /**
     * Log tag used only by onComplete.
     */
    private final String TAG = "okhttp2";
    @Override
    public void onSubscribe(Disposable d) {}

    /**
     * Hook for subclasses; runs from onComplete, which doOnError also calls, so cleanup placed
     * here runs on both outcomes.
     */
    protected void onFinish() {
    }

    @Override
    public void onError(Throwable e) {
        // ToastUtils must run on the main thread, so errors raised on worker threads are reposted
        // to the main looper before being handled.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doOnError(e);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doOnError(e);
                }
            });
        }
    }

    private void doOnError(Throwable throwable) {
        String msg = "未知错误";
        String errCode = "";
        AppException appException = null;
        // An AppException is kept as is with its own message; the msg chosen here then goes
        // unused.
        if (throwable instanceof AppException) {
            appException = (AppException) throwable;
        } else if (throwable instanceof JsonSyntaxException || throwable instanceof JSONException || throwable instanceof com.alibaba.fastjson.JSONException) {
            msg = "数据转换异常";
        } else if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            msg = getMessage(e.getExceptionCode(), e);
        } else if (throwable instanceof ConnectException) {
            msg = "网络连接异常";
        } else if (throwable instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (throwable instanceof NullPointerException) {
            msg = "空数据异常";
        } else if (throwable instanceof ResponseException) {
            ResponseException e = (ResponseException) throwable;
            msg = e.getMsg();
        } else if (throwable instanceof SSLHandshakeException) {
            msg = "证书验证失败";
        } else if (throwable instanceof retrofit2.adapter.rxjava2.HttpException) {
            retrofit2.adapter.rxjava2.HttpException e = (retrofit2.adapter.rxjava2.HttpException) throwable;
            msg = getMessage(e.code(), e);
        } else if (throwable instanceof ClassCastException) {
            msg = "类强转异常";
        } else if (throwable instanceof UnknownHostException) {
            msg = "网络异常，请检查网络";
        } else if (throwable instanceof SocketException) {
            msg = "网络连接异常";
        } else {
            msg = "未知错误";
        }
        // ResponseException.getMsg can yield null, so fall back to the generic text rather than
        // wrap a null message.
        if (msg == null) {
            msg = "未知错误";
        }
        if (appException == null) {
            appException = new AppException(msg, throwable);
        }
        // Returning false from handleError suppresses the toast; logging and onComplete still
        // happen.
        if (handleError(appException)) {
            String message = appException.getMsg();
            // An empty message is logged but never shown.
            if (message != null && message.length() > 0) {
                ToastUtils.showLong(message);
            }
        }
        XlogUtils.logWriteFile(appException.getMsg() + "", appException);
        onComplete();
    }

    /**
     * Default shows a toast for every error; override to handle specific codes silently.
     */
    protected boolean handleError(AppException e) {
        return true;
    }

    @Override
    public void onComplete() {
        onFinish();
        XlogUtils.v(TAG, ":onFinish()");
    }

    /**
     * Maps HTTP status codes to user text; any unlisted code, such as 400, gives "未知错误", so the
     * result is never null.
     */
    private String getMessage(int code, Throwable e) {
        String msg = null;
        switch (code) {
            case 404:
                msg = "请求地址不存在";
                break;
            case 500:
                msg = "服务器无法响应";
                break;
            case 307:
                msg = "请求被重定向到其他页面";
                break;
            case 401:
                msg = "账号未登录";
                break;
            case 403:
                msg = "请求被服务器拒绝";
                break;
            case 503:
                msg = "服务器不可用";
                break;
            case 502:
                msg = "服务器链接超时";
                break;
            case 501:
                msg = "服务器不支持当前请求";
                break;
            default:
                msg = "未知错误";
        }
        return msg;
    }
}

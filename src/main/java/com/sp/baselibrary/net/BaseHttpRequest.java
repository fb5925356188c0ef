/*
 * Sends HTTP requests through xUtils HttpUtils and parses replies with fastjson. Most constructors
 * start the request themselves, so creating the object is the call. The jsonServer paths build the
 * form with RequestUtils.getParams and getFinalParams, add the headers from getDefaultParams, and
 * post to getServerUrl. Asynchronous replies go through parseResponse, which turns parse failures
 * and non-1 ResEnv results into onFailure. The loading dialog opens in onStart and closes before
 * either callback, but only when the request path set a context; downloads never show one and may
 * answer from the per-user cache.
 */
package com.sp.baselibrary.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.LoadingDialog;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TokenFailure;
import com.sp.baselibrary.netv3.RequestUtils;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.tools.CacheTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.URLEncoderUtils;
import com.sp.baselibrary.tools.XlogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * 网络请求（jsonServer.php 协议）：POST 表单 action、jsonstr、sessionid、tstring、cid、stamp，
 * 上传为 multipart，应答为 ResEnv：result 1 成功，10001 会话已退出（发送 TokenFailure）。
 * 另支持按 URL 的 GET/POST（应答按 type 解析即为成功）、下载文件、同步请求和拼接转发 URL。
 */
public class BaseHttpRequest<T> {
    /**
     * 日志TAG
     */
    private final String TAG = "BaseHttpRequest";

    /**
     * 同步请求 doRequest 用的解析类型
     */
    private TypeReference<T> type;

    /**
     * 转发 URL 用的 action
     */
    private String sAction;

    /**
     * Set by each request path before sending. It stays null for the download and the two
     * single-argument constructors, so showLoadingDialog does nothing for them.
     */
    private Context context;

    /**
     * Created on the first show and reused afterwards, so repeated requests on one instance share
     * one dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * 只指定解析类型的构造方法，配合同步请求doRequest使用
     */
    public BaseHttpRequest(final TypeReference<T> type) {
        // Only doRequest parses with this; every other constructor leaves it null.
        this.type = type;
    }

    /**
     * 只记录action，配合getForwardUrl使用
     */
    public BaseHttpRequest(String sAction) {
        // Only getForwardUrl reads this; no request is sent.
        this.sAction = sAction;
    }

    /**
     * POST请求 jsonServer.php
     *
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     * @param sAction   请求Action
     * @param params    请求参数（转为jsonstr）
     * @param type      应答解析类型
     * @param context   上下文，用于显示加载框
     */
    public BaseHttpRequest(final OnSuccess<T> onSuccess, final OnFailure onFailure, String sAction, Map params,
                           final TypeReference<?> type, Context context) {
        //如果没有网络的话，就弹出没网络的提示
        if (RuntimeParams.getAppContext() != null && !AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            // Returns after the toast without calling onSuccess or onFailure, so a caller waiting
            // on a callback gets none. When the app context is null the check is skipped and the
            // request goes out.
            Toast.makeText(RuntimeParams.getAppContext(), "网络连接不可用", Toast.LENGTH_LONG).show();
            return;
        }
        request(HttpRequest.HttpMethod.POST, onSuccess, onFailure, getServerUrl(), sAction, params, type, context);
    }

    /**
     * POST请求指定服务器地址（如 http://ip:port）的 jsonServer.php
     */
    public BaseHttpRequest(final OnSuccess<T> onSuccess, final OnFailure onFailure, String sAddr, String sAction, Map params,
                           final TypeReference<?> type, Context context) {
        // No connectivity check here. sAddr is used as given with RequestUtils.partUrl appended,
        // so it must not already end with that path.
        request(HttpRequest.HttpMethod.POST, onSuccess, onFailure, sAddr + RequestUtils.partUrl, sAction, params, type, context);
    }

    /**
     * 按URL请求（非jsonServer.php接口），GET时参数拼在URL上，POST时为表单
     */
    public BaseHttpRequest(final OnSuccess<T> onSuccess, final OnFailure onFailure, HttpRequest.HttpMethod method, String sUrl,
                           Map params, final TypeReference<?> type, Context context) {
        this.context = context;
        RequestParams requestParams = getDefaultParams();
        String sAddr = sUrl;
        // For GET, params enter the URL only when non-empty, so an empty map leaves sUrl
        // untouched. Any other method sends them as form fields, with null values as empty
        // strings.
        if (method == HttpRequest.HttpMethod.GET) {
            if (params != null && params.size() > 0) {
                sAddr = formatGetRequestString(sUrl, params, true);
            }
        } else if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                requestParams.addBodyParameter(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        // Only the default headers are added; none of the jsonServer form fields are sent.
        send(method, sAddr, requestParams, type, onSuccess, onFailure);
    }

    /**
     * 上传文件（multipart）
     *
     * @param filePath          上传文件的地址
     * @param fileParameterName 文件使用的表单字段名
     */
    public BaseHttpRequest(final OnSuccess<T> onSuccess, final OnFailure onFailure, final OnUploading onUploading, String sAction,
                           Map params, String filePath, String fileParameterName, final TypeReference<?> type, Context context) {
        this.context = context;
        RequestParams requestParams = getDefaultParams();
        // The jsonServer fields go in first, then the file part under fileParameterName. No
        // existence check is made on filePath here.
        addJsonServerParams(requestParams, sAction, params);
        requestParams.addBodyParameter(fileParameterName, new File(filePath), "application/octet-stream");//上传参数

        String sUrl = getServerUrl();
        XlogUtils.i(TAG, "网络请求（上传）：" + sUrl + " action=" + sAction + " file=" + filePath);

        new HttpUtils().send(HttpRequest.HttpMethod.POST, sUrl, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Progress reaches onUploading through onLoading, and onUploading may be null.
                showLoadingDialog("上传中...");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                if (onUploading != null)
                    onUploading.onUploading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissLoadingDialog();
                // Same parsing as ordinary requests, so a ResEnv reply with result 10001 also
                // posts TokenFailure.
                parseResponse(responseInfo.result, type, onSuccess, onFailure);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dismissLoadingDialog();
                XlogUtils.logW(TAG, msg + "", error);
                if (onFailure != null)
                    onFailure.onFailure(msg);
            }
        });
    }

    /**
     * 下载文件。isReDownload 为false且本用户已有该URL的缓存文件时，直接返回缓存文件。
     *
     * @param token 不为空时作为URL参数token传给服务器
     */
    public BaseHttpRequest(final OnStart onStart, final OnSuccess onSuccess, final OnFailure onFailure, final OnUploading onUploading,
                           final String sUrl, final String savePath, String token, boolean isReDownload, Context context, boolean isAsy) {
        // The cache is per user: with no login info the lookup is skipped and the file is always
        // fetched.
        if (!isReDownload && RuntimeParams.getLoginInfoEntity() != null) {//不重新下载时
            // 检测缓存
            String cachePath = CacheTools.getPath(new GlideUrlWithoutSession(sUrl).getCacheKey(), RuntimeParams.getLoginInfoEntity().getUserid());
            if (!TextUtils.isEmpty(cachePath)) {
                File oldFile = new File(cachePath);
                if (oldFile.exists()) {
                    // A cache hit answers synchronously inside the constructor, before any onStart
                    // or onUploading, and onSuccess must be non-null at this point.
                    onSuccess.onSuccess(oldFile);
                    return;
                }
            }
        }
        String sAddr = sUrl;
        if (!TextUtils.isEmpty(token)) {
            // Example: a sUrl that already has ?id=5 gets &token=…, and one with no ? gets
            // ?token=…. The cache key is built from the plain sUrl, so the token never changes
            // which cache entry is used.
            sAddr = sUrl + (sUrl.contains("?") ? "&" : "?") + "token=" + URLEncoderUtils.encode(token);
        }
        XlogUtils.i(TAG, "网络请求（下载）：" + sAddr);
        XlogUtils.i(TAG, "保存路径：" + savePath);
        new HttpUtils().download(sAddr, savePath, true, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                if (null != onStart) {
                    onStart.onStart();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                if (null != onUploading) {
                    onUploading.onUploading(total, current, isUploading);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<File> response) {
                if (null != onSuccess) {
                    onSuccess.onSuccess(response.result);
                }
                //保存缓存记录 (only while logged in: a download can finish after the user has logged out)
                if (RuntimeParams.getLoginInfoEntity() != null) {
                    // Stores the saved file's absolute path under the key for whichever user is
                    // logged in when the download completes.
                    CacheTools.save(new GlideUrlWithoutSession(sUrl).getCacheKey(), response.result.getAbsolutePath(), RuntimeParams.getLoginInfoEntity().getUserid());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                XlogUtils.logW(TAG, msg, error);
                if (onFailure != null)
                    onFailure.onFailure(msg);
            }
        });
    }

    /**
     * 同步POST请求，在调用线程上执行，返回解析后的应答（失败时为null）
     */
    @SuppressWarnings("unchecked")
    public T doRequest(String sAction, Map params, Context context) {
        // Needs the type from the TypeReference constructor. It runs on the calling thread, which
        // must not be Android's main thread because Android rejects network I/O there. No dialog
        // is shown even though context is stored.
        this.context = context;
        RequestParams requestParams = getDefaultParams();
        addJsonServerParams(requestParams, sAction, params);
        String sUrl = getServerUrl();
        try {
            String sRet = new HttpUtils().sendSync(HttpRequest.HttpMethod.POST, sUrl, requestParams).readString();
            XlogUtils.i(TAG, "网络请求应答（同步）：" + sRet);
            // Unlike parseResponse, there is no ResEnv result check and no TokenFailure event: a
            // reply with result 10001 is returned like any other object. Null means the network
            // call or the parse failed.
            return JSON.parseObject(FindJsonUtil.getJsonString(sRet), type);
        } catch (HttpException | IOException e) {
            XlogUtils.logW(TAG, "同步请求失败", e);
        } catch (Exception e) {
            XlogUtils.logW(TAG, "json转换失败", e);
        }
        return null;
    }

    /**
     * 拼接带参数的完整请求URL（GET形式，jsonstr已URL编码）
     */
    public String getForwardUrl(Map params) {
        // Uses the map from getParams directly, without the getFinalParams step applied to POST
        // bodies, and URL-encodes every value.
        Map<String, Object> map = RequestUtils.getParams(sAction, params);
        return formatGetRequestString(getServerUrl(), map, true);
    }

    /**
     * jsonServer.php 的POST请求
     */
    private void request(HttpRequest.HttpMethod method, OnSuccess<T> onSuccess, OnFailure onFailure, String sUrl, String sAction,
                         Map params, TypeReference<?> type, Context context) {
        this.context = context;
        RequestParams requestParams = getDefaultParams();
        addJsonServerParams(requestParams, sAction, params);
        send(method, sUrl, requestParams, type, onSuccess, onFailure);
    }

    private void send(HttpRequest.HttpMethod method, String sUrl, RequestParams requestParams, final TypeReference<?> type,
                      final OnSuccess<T> onSuccess, final OnFailure onFailure) {
        // Each callback closes the dialog before handing off, so onSuccess or onFailure run with
        // it already closed.
        new HttpUtils().send(method, sUrl, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog("加载中，请稍后...");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissLoadingDialog();
                parseResponse(responseInfo.result, type, onSuccess, onFailure);
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                dismissLoadingDialog();
                XlogUtils.logW(TAG, msg, e);
                if (onFailure != null)
                    onFailure.onFailure(msg);
            }
        });
    }

    /**
     * 加入 jsonServer.php 的表单字段（需要时加密）
     */
    @SuppressWarnings("unchecked")
    private void addJsonServerParams(RequestParams requestParams, String sAction, Map params) {
        Map<String, Object> map = RequestUtils.getParams(sAction, params);
        String sUrl = getServerUrl();
        // Logs the map in GET form before getFinalParams, so the log shows the values before that
        // step changes them.
        XlogUtils.v(TAG + "(原始):", RequestUtils.formatGetRequestString(sUrl, map));
        Map<String, Object> finalParams = RequestUtils.getFinalParams(map, sAction);
        for (Map.Entry<String, Object> entry : finalParams.entrySet()) {
            // String.valueOf turns a null value into the text null, whereas the URL-request path
            // sends an empty string.
            requestParams.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * 解析应答并回调：ResEnv 时 result==1 为成功；其他类型解析成功即为成功
     */
    @SuppressWarnings("unchecked")
    private void parseResponse(String sRet, TypeReference<?> type, OnSuccess<T> onSuccess, OnFailure onFailure) {
        XlogUtils.i(TAG, "网络请求应答：" + sRet);
        T entity = null;
        try {
            // The cast is unchecked because of type erasure: a TypeReference that does not match T
            // fails only later, where the callback uses the entity.
            entity = (T) JSON.parseObject(FindJsonUtil.getJsonString(sRet), type);
        } catch (Exception ex) {
            XlogUtils.logW(TAG, "json转换失败", ex);
        }
        // A reply that fails to parse, or parses to null, gets the fixed failure message, and
        // onSuccess is not called.
        if (entity == null) {
            if (onFailure != null)
                onFailure.onFailure("服务器返回数据异常");
            return;
        }
        if (entity instanceof ResEnv) {
            ResEnv resEnv = (ResEnv) entity;
            // Example: result 0 calls onFailure with the server info; result 10001 first posts a
            // TokenFailure event and then does the same. Non-ResEnv types skip this check, so any
            // non-null parsed object counts as success.
            if (resEnv.getResult() != 1) {
                if (resEnv.getResult() == 10001) {//登录已过期,请重新登录
                    RxBusUtils.post(new TokenFailure(resEnv.getResult(), "登录失效，请重新登录"));
                }
                if (onFailure != null)
                    onFailure.onFailure(resEnv.getInfo());
                return;
            }
        }
        if (onSuccess != null)
            onSuccess.onSuccess(entity);
    }

    /**
     * 默认请求头
     */
    private RequestParams getDefaultParams() {
        RequestParams params = new RequestParams("UTF-8");
        // Sent on every request path in this class, the URL-based ones included.
        params.addHeader("token", RuntimeParams.getSessionid());
        // The first ten digits of the 13-digit millisecond clock are the whole seconds:
        // 1234567890123 becomes 1234567890 before Base64 encoding.
        params.addHeader("stamp", CommonTools.encodeBASE64((System.currentTimeMillis() + "").substring(0, 10)));
        params.addHeader("clientType", "3");
        return params;
    }

    private static String getServerUrl() {
        // A fixed locale keeps the port in ASCII digits; otherwise Formatter would write %d with
        // the device locale's digits.
        return String.format(Locale.CHINA, "%s://%s:%d%s",
                RuntimeParams.getServerProtocol(),
                RuntimeParams.getServerIp(),
                RuntimeParams.getServerPort(),
                RequestUtils.partUrl);
    }

    /**
     * 把请求参数拼接成GET形式的URL
     */
    private static String formatGetRequestString(String sUrl, Map params, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            String sValue = value == null ? "" : String.valueOf(value);
            // Only values are encoded; keys are appended as they are, null values become empty,
            // and pairs follow the map's iteration order.
            sb.append(sb.length() > 0 ? "&" : "").append(key).append("=").append(isEncode ? URLEncoderUtils.encode(sValue) : sValue);
        }
        // Example: a?x=1 with {k=v} gives a?x=1&k=v with v encoded. With an empty map the result
        // ends in a bare ? or &, which the GET constructor avoids by skipping empty maps.
        return sUrl + (sUrl.contains("?") ? "&" : "?") + sb;
    }

    /**
     * 显示对话框
     */
    public void showLoadingDialog(String sMessage) {
        // Without a context no dialog appears.
        if (context != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show(sMessage);
        }
    }

    /**
     * 关闭对话框
     */
    public void dismissLoadingDialog() {
        // Any exception from dismiss is logged, not rethrown, so the callback that follows still
        // runs.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception ex) {
            XlogUtils.logW(TAG, ex.getMessage(), ex);
        }
    }

    /*******************************************************************************************************
     * 通用内部类
     ******************************************************************************************************/
    public interface OnSuccess<T> {
        /**
         * Receives the parsed reply, or on the download path, which uses the raw type, the
         * downloaded File.
         */
        void onSuccess(T entity);
    }

    public interface OnStart {
        /**
         * Only the download path calls this, and not on a cache hit.
         */
        void onStart();
    }

    public interface OnFailure {
        /**
         * Receives the library's error text, the server info from a non-1 ResEnv, or the fixed
         * parse-failure message.
         */
        void onFailure(String message);
    }

    public interface OnUploading {
        /**
         * Also used for download progress; the arguments come from the library's onLoading
         * unchanged.
         */
        void onUploading(long total, long current, boolean isUploading);
    }
}

/*
 * Wraps xUtils HttpUtils so that most constructors send a request right away: form POST or GET
 * calls to the login entity's MCBS base plus an action, multipart uploads to jsonServer.php, and
 * file downloads with a per-user cache lookup. Each form request starts from getDefaultParams,
 * which attaches the token, stamp and clientType headers and resets lstParams, a mirror list used
 * only to log the request as a GET-style URL. Text responses are cleaned by FindJsonUtil, parsed
 * into T through the TypeReference, and routed by the ResEntity error code to OnSuccess or
 * OnFailure. A LoadingDialog bound to the stored context is shown while a request runs and
 * dismissed when it ends.
 */
package com.sp.baselibrary.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.FormBodyPart;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.LoadingDialog;
import com.sp.baselibrary.entity.ResEntity;
import com.sp.baselibrary.entity.TokenFailure;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.tools.CacheTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.URLEncoderUtils;
import com.sp.baselibrary.tools.XlogUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 网络请求工具类，支持GET,POST,上传文件，下载文件，异步请求，同步请求。
 * <p>
 * 应答错误码：
 * 0     成功
 * 2     参数错误
 * 3     认证失败，重启应用
 * 10001 认证失败，发送token失效消息
 */
@SuppressWarnings("ALL")
public class BaseHttpRequestV2<T> {
    /**
     * 日志TAG
     */
    private final String TAG = "BaseHttpRequestV2";
    /**
     * 正常返回的entity
     */
    private T _result;

    /**
     * Parse target for the synchronous doRequest only; it is assigned only by the single-argument
     * constructor, so on other instances it stays null.
     */
    private TypeReference<T> type;

    /**
     * 正常请求的参数
     */
    private List<NameValuePair> lstParams;

    /**
     * 只指定解析类型的构造方法，配合同步请求doRequest使用
     */
    public BaseHttpRequestV2(final TypeReference<T> type) {
        this.type = type;
    }

    public BaseHttpRequestV2(OnStart onStart, OnSuccess onSuccess, OnFailure onFailure,
                             OnUploading onUploading, String sUrl, String savePath, boolean isReDownload, Context context, boolean isAsy) {
        // When isReDownload is false, a file that downloadFile recorded under the same URL cache
        // key and current user id is handed to onSuccess at once and no request is made; onStart
        // and onUploading are not called in that case.
        if (!isReDownload) {//不重新下载时
            // 检测缓存
            String cachePath = CacheTools.getPath(new GlideUrlWithoutSession(sUrl).getCacheKey(), RuntimeParams.getLoginInfoEntity().getUserid());
            if (!TextUtils.isEmpty(cachePath)) {
                File oldFile = new File(cachePath);
                if (oldFile.exists()) {
                    onSuccess.onSuccess(oldFile);
                    return;
                }
            }
        }


        // Reached on a cache miss, when the recorded file no longer exists, or when isReDownload
        // is true; the callbacks then fire later from xUtils.
        downloadFile(onStart, onSuccess, onFailure, onUploading, sUrl, savePath, context, isAsy);
    }

    public BaseHttpRequestV2(OnSuccess onSuccess, OnFailure onFailure,
                             OnUploading onUploading, String sAction, HashMap<String, Object> hashMap,
                             String sPath, String fileparameterName, final TypeReference<T> type, Context context) {
        // fastjson writes a null map as the text null, which the next line turns into an empty
        // string so doUpload leaves out the jsonstr field instead of sending it.
        String sReq = JSON.toJSONString(hashMap, SerializerFeature.WriteDateUseDateFormat);
        //一发现请求参数为null 就转为空字符串
        sReq = sReq.equals("null") ? "" : sReq;
        doUpload(onSuccess, onFailure, onUploading, sAction, sReq, sPath, fileparameterName, type, context);
    }

    /**
     * GET请求
     *
     * @param onSuccess 成功回调
     * @param onFailure 错误回调
     * @param url       获取请求的URL
     */
    public BaseHttpRequestV2(final OnSuccess onSuccess, final OnFailure onFailure, String url,
                             TypeReference<T> type, Context context, boolean isAsy) {
        // The url goes into the sAction slot, so the final address is the MCBS base followed by
        // url; the empty list means only the default headers are sent.
        request(HttpRequest.HttpMethod.GET, onSuccess, onFailure, url, type, new ArrayList<NameValuePair>(), context, isAsy);
    }


    /**
     * 不发出请求
     */
    public BaseHttpRequestV2(final OnSuccess onSuccess, final OnFailure onFailure,
                             String sIp, Object requestParams, final TypeReference<T> type, Context context) {
        //TODO:暂时不处理
    }

    /**
     * POST请求
     *
     * @param onSuccess onSuccess对象。
     * @param onFailure 问题回调函数
     * @param sIp       服务Ip
     * @param sAction   请求Action
     * @param params    请求参数，已封装
     * @param type      请求类型,给约定JSON解析器用
     * @param context   上下文
     */
    public BaseHttpRequestV2(final OnSuccess onSuccess, final OnFailure onFailure, String sIp, String sAction, List<NameValuePair> params, final TypeReference<T> type, Context context) {
        // sIp arrives as hostAddr, which only changes the second argument of getDefaultParams; the
        // address is still MCBS plus sAction, and the callback-based send path is used.
        request(HttpRequest.HttpMethod.POST, onSuccess, onFailure, sIp, sAction, type, params, context, false);
    }


    /**
     * POST请求
     *
     * @param onSuccess onSuccess对象。
     * @param onFailure 问题回调函数
     * @param sAction   请求Action
     * @param params    请求参数，已封装
     * @param type      请求类型,给约定JSON解析器用
     * @param context   上下文
     */
    public BaseHttpRequestV2(final OnSuccess onSuccess, final OnFailure onFailure, String sAction, List<NameValuePair> params, final TypeReference<T> type, Context context) {
        //如果没有网络的话，就弹出没网络的提示
        if (RuntimeParams.getAppContext() != null) {
            // With an app context but no connection only a toast is shown; neither onSuccess nor
            // onFailure is invoked.
            if (AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
                request(HttpRequest.HttpMethod.POST, onSuccess, onFailure, sAction, type, params, context, false);
            } else {
                Toast.makeText(RuntimeParams.getAppContext(), "网络连接不可用", Toast.LENGTH_LONG).show();
            }
        } else {
            // Without an app context the connectivity check is skipped and the request is sent
            // anyway.
            request(HttpRequest.HttpMethod.POST, onSuccess, onFailure, sAction, type, params, context, false);
        }
    }

    /**
     * 只初始化默认请求参数
     */
    public BaseHttpRequestV2(String sAction) {
        // The built RequestParams is discarded; the lasting effect is that lstParams becomes an
        // empty list, which getForwardUrl needs before it can append to it.
        getDefaultParams(sAction, false);
    }

    /**
     * 不发出请求
     */
    public BaseHttpRequestV2(String sUrl, Object requestParams, final TypeReference<T> type, Context context) {
    }


    /**
     * 上传文件功能
     *
     * @param onSuccess         正常回调
     * @param onFailure         上传失败回调
     * @param onUploading       上传进度回调
     * @param sAction           请求action
     * @param reqParams         JSON格式的请求参数
     * @param filepath          上传文件的地址
     * @param fileparameterName 文件使用的request对象变量名
     * @param context           上下文
     */
    private void doUpload(final OnSuccess onSuccess, final OnFailure onFailure, final OnUploading onUploading, final String sAction,
                          final String reqParams, final String filepath, String fileparameterName, final TypeReference<T> type, Context context) {
        // Stored first so showLoadingDialog in onStart can create the dialog; with a null context
        // no dialog appears.
        this.context = context;
        RequestParams params = getDefaultParams(sAction, false);

        // The JSON text goes both into the request body and into lstParams; the latter only feeds
        // the URL logged by formatGetRequestString.
        if (!TextUtils.isEmpty(reqParams)) {
            params.addBodyParameter("jsonstr", reqParams);
            lstParams.add(new BasicNameValuePair("jsonstr", reqParams));
        }
        // The file part is always added, under the caller's field name with a generic binary
        // content type; whether the file exists is not checked here.
        params.addBodyParameter(fileparameterName, new File(filepath), "application/octet-stream");//上传参数


        String sUrl = String.format(Locale.CHINA, "%s://%s:%d/jsonServer.php",
                RuntimeParams.getServerProtocol(),
                RuntimeParams.getServerIp(),
                Integer.valueOf(RuntimeParams.getServerPort()));

        XlogUtils.i(TAG, "网络请求：" + formatGetRequestString(sUrl));

        new HttpUtils().send(HttpRequest.HttpMethod.POST, sUrl, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog("上传中...");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // onUploading is called without a null check, so upload callers have to supply
                // one.
                onUploading.onUploading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Here parsing, and so the caller's callback, runs before the dialog is dismissed,
                // the reverse of the order in doRequest.
                parseResponse(responseInfo, type, onSuccess, onFailure);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                XlogUtils.logW(TAG, msg + "", error);
                // Transport failures pass the xUtils message through as is, without the prefixes
                // parseResponse adds.
                onFailure.onFailure(msg);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 解析成功后的回调返回
     *
     * @param responseInfo 应答解析用
     * @param type         JSON填强类型用
     */
    @SuppressWarnings("unchecked")
    private void parseResponse(ResponseInfo<String> responseInfo, TypeReference<T> type, OnSuccess onSuccess, OnFailure onFailure) {
        // A null responseInfo produces no callback at all.
        if (null != responseInfo) {
            XlogUtils.i(TAG, "网络请求应答（异步）：" + responseInfo.result.toString());

            Object resEntity = null;

            String sRet = responseInfo.result;
            // Example: a body of warning text followed by {"error":0,...} is reduced to the JSON
            // part, and FindJsonUtil posts the leading text as an ErrorMessage.
            sRet = FindJsonUtil.getJsonString(sRet);//不管返回值是什么，先取出json

            int iError = 0;
            try {
                // If T does not extend ResEntity the cast throws, and if extraction returned an
                // empty string fastjson yields null and getError throws; both land in the catch
                // and become code -1. _result is assigned before the cast, so it can hold a parsed
                // value even when the code ends up -1.
                resEntity = JSON.parseObject(sRet, type);
                _result = (T) resEntity;
                int error = ((ResEntity) resEntity).getError();
                // From here sRet holds the server's message rather than the raw body, and it is
                // embedded in the failure texts below.
                sRet = ((ResEntity) resEntity).getMessage();
                iError = error;
            } catch (Exception ex) {
                XlogUtils.logW(TAG, "json转换失败", ex);
                iError = -1;
            }

            // Codes other than 0, 2, 3 and 10001, including -1 for an unparseable response, all
            // report the same generic empty-response text.
            switch (iError) {
                case 0://成功
                    //回调
                    if (onSuccess != null)
                        onSuccess.onSuccess(resEntity);
                    break;
                // Besides the failure callback, a TokenFailure event carrying the code is posted
                // on the Rx bus for other subscribers.
                case 10001://登录已过期,请重新登录
                    if (onFailure != null)
                        onFailure.onFailure("认证失败！" + sRet + "请重新登录！");
                    //发送过期的消息。
                    RxBusUtils.post(new TokenFailure(iError, "认证失败！" + sRet + "请重新登录！"));
                    break;
                case 2://参数错误
                    if (onFailure != null)
                        onFailure.onFailure("参数错误！" + sRet);
                    break;
                case 3://认证失败，重启应用
                    if (onFailure != null)
                        onFailure.onFailure("认证失败！" + sRet + "请重新登录！");
                    // Unlike 10001, code 3 restarts the app through CommonTools after notifying
                    // the caller.
                    CommonTools.reStart();
                    break;
                default:
                    if (onFailure != null)
                        onFailure.onFailure("应答为空");
            }
        }
    }

    //同步请求的应答解析，没有回调
    private void parseResponse(ResponseInfo<String> responseInfo, TypeReference<T> type) {
        // Synchronous variant: no FindJsonUtil extraction and no error-code routing, so a parse
        // failure just leaves _result as it was.
        if (null != responseInfo) {
            XlogUtils.i(TAG, "网络请求应答（同步）：" + responseInfo.result.toString());

            String sRet = responseInfo.result;

            try {
                _result = JSON.parseObject(sRet, type);//返回T类型
            } catch (Exception ex) {
                XlogUtils.logW(TAG, "json转换失败", ex);
            }
        }
    }

    /**
     * 以multipart方式上传文件，返回应答内容
     */
    public String httpPostWithFile(String url, String filePath) throws Exception {
        // The target is rebuilt from scheme, host, port and path with an empty query, so any query
        // string or fragment in url is not sent.
        URI urlObj = new URI(url);
        URI uri = URIUtils.createURI(urlObj.getScheme(), urlObj.getHost(), urlObj.getPort(), urlObj.getPath(), "", null);
        MultipartEntity multipartEntity = new MultipartEntity();
        HttpPost httpRequest = new HttpPost(uri);
        // The session value goes in a sessionid header here, whereas the xUtils paths send it as
        // token.
        httpRequest.setHeader("sessionid", RuntimeParams.getSessionid());
        File uploadFile = new File(filePath);
        String strResult = "";
        //设置文件类型
        FileBody fileBody = new FileBody(uploadFile, "application/octet-stream");
        //设置发送的数据，和数据类型
        FormBodyPart formBodyPart = new FormBodyPart("file", fileBody);
        HttpClient client = new DefaultHttpClient();
        // The file is sent as the single multipart field named file.
        multipartEntity.addPart(formBodyPart);
        httpRequest.setEntity(multipartEntity);
        try {

            //请求连接
            HttpResponse httpResponse = client.execute(httpRequest);
            strResult = EntityUtils.toString(httpResponse.getEntity());
        } catch (Exception e) {
            // Failures reach the caller unchanged; the finally block still aborts the request so
            // the connection is released.
            throw e;
        } finally {
            httpRequest.abort();
        }
        return strResult;
    }

    /**
     * 同步POST请求
     * sAction   请求Action
     * Params    请求参数，已封装
     * context   上下文
     */
    @SuppressWarnings("unchecked")
    public T doRequest(String sAction, List<NameValuePair> Params, Context context) {
        JSON.toJSONString(Params, SerializerFeature.WriteDateUseDateFormat);

        this.context = context;
        HttpUtils myHttp = new HttpUtils();
        // getDefaultParams resets lstParams and Params is not copied into it, so the logged URL is
        // only the address with a trailing question mark.
        RequestParams param = getDefaultParams(sAction, false);

        param.addBodyParameter(Params);

        // The MCBS base and sAction are joined directly, so one of them has to carry the
        // separating slash.
        String sAddr = String.format(Locale.CHINA, "%s%s", RuntimeParams.getLoginInfoEntity().getMCBS(), sAction);
        XlogUtils.i(TAG, "网络请求：" + formatGetRequestString(sAddr));

        // Params must be non-empty: get(0) throws IndexOutOfBoundsException on an empty list,
        // before the request is sent.
        XlogUtils.i(TAG, "网络请求头参数：" + Params.get(0).getName() + ":" + Params.get(0).getValue());

        showLoadingDialog("加载中，请稍后...");
        try {
            // sendSync blocks the calling thread until the whole response has arrived.
            ResponseStream response = myHttp.sendSync(HttpRequest.HttpMethod.POST, sAddr, param);
            dismissLoadingDialog();
            try {
                ResponseInfo<String> responseInfo = new ResponseInfo<String>(null, response.readString(), true);
                // Parses with the type field set by the single-argument constructor, not with a
                // parameter.
                parseResponse(responseInfo, type);
            } catch (IOException e) {
                XlogUtils.logW(TAG, "同步请求失败", e);
            }
        } catch (HttpException e) {
            XlogUtils.logW(TAG, "同步请求失败", e);
            dismissLoadingDialog();
        }
        // Returns null, or an earlier result, when the transport, read or parse step fails; those
        // errors are only logged.
        return _result;
    }

    /**
     * @param method    请求方式
     * @param onSuccess
     * @param onFailure
     * @param hostAddr  带IP端口号的追加地址
     * @param sAction   action
     * @param type      type解析类型
     * @param params    请求参数
     */
    private void request(final HttpRequest.HttpMethod method, final OnSuccess onSuccess, final OnFailure onFailure, final String hostAddr, final String sAction, final TypeReference<T> type, List<NameValuePair> params, Context context, boolean isAsyncReq) {
        doRequest(method, onSuccess, onFailure, hostAddr, sAction, type, params, context, isAsyncReq);
    }

    /**
     * @param method    请求方式
     * @param onSuccess
     * @param onFailure
     * @param sAction   action
     * @param type      type解析类型
     * @param params    请求参数
     */
    private void request(final HttpRequest.HttpMethod method, final OnSuccess onSuccess, final OnFailure onFailure, final String sAction, final TypeReference<T> type, List<NameValuePair> params, Context context, boolean isAsyncReq) {
        // An empty hostAddr keeps the second argument of getDefaultParams false.
        doRequest(method, onSuccess, onFailure, "", sAction, type, params, context, isAsyncReq);
    }

    /**
     * @param method    请求方式
     * @param onSuccess
     * @param onFailure
     * @param hostAddr  带IP端口号的追加地址
     * @param sAction   action
     * @param type      type解析类型
     * @param params    请求参数
     */
    private void doRequest(final HttpRequest.HttpMethod method, final OnSuccess onSuccess, final OnFailure onFailure, String hostAddr, final String sAction,
                           final TypeReference<T> type, List<NameValuePair> params, Context context, boolean isAsyncReq) {
        this.context = context;
        final HttpUtils http = new HttpUtils();
        // Parameters go into the request body and into lstParams, which getDefaultParams has just
        // reset, so the logged URL lists exactly this call's parameters.
        final RequestParams param = getDefaultParams(sAction, !TextUtils.isEmpty(hostAddr));
        param.addBodyParameter(params);
        lstParams.addAll(params);

        final String sAddr = String.format(Locale.CHINA, "%s%s", RuntimeParams.getLoginInfoEntity().getMCBS(), sAction);

        //使用请求的全地址 输出打印
        XlogUtils.i(TAG, "网络请求：" + formatGetRequestString(sAddr));

        // isAsyncReq false takes the xUtils callback-based send; true runs the blocking sendSync
        // on a new thread.
        if (!isAsyncReq) {//异步请求
            http.send(method, sAddr, param, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog("加载中，请稍后...");
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The dialog is closed before parsing, so it is gone even if a callback
                    // throws.
                    dismissLoadingDialog();
                    parseResponse(responseInfo, type, onSuccess, onFailure);
                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    dismissLoadingDialog();
                    XlogUtils.logW(TAG, msg, e);
                    if (onFailure != null)
                        onFailure.onFailure(msg);
                }
            });
        } else {//同步请求
            // Shown on the calling thread before the worker starts; the worker dismisses it.
            showLoadingDialog("加载中，请稍后...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Everything in this run method, including parseResponse and the caller's
                        // onSuccess or onFailure, executes on this worker thread, not on the
                        // thread that built the request.
                        ResponseStream response = http.sendSync(method, sAddr, param);
                        dismissLoadingDialog();
                        try {
                            ResponseInfo<String> responseInfo = new ResponseInfo<String>(null, response.readString(), true);
                            parseResponse(responseInfo, type, onSuccess, onFailure);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Read and transport failures report the exception message, which can
                            // be null.
                            if (onFailure != null)
                                onFailure.onFailure(e.getMessage());
                        }
                    } catch (HttpException e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        if (onFailure != null)
                            onFailure.onFailure(e.getMessage());
                    }
                }
            }).start();

        }

    }

    /***
     * 把请求参数拼接成GET形式的URL
     * @param sUrl
     * @return
     */
    private String formatGetRequestString(String sUrl) {
        String sRet = sUrl + "?";
        try {
            int iIdx = 0;
            String sParams = "";

            iIdx = 0;
            int iCount = lstParams.size();
            while (iIdx < iCount) {
                // The cast expects BasicNameValuePair; another NameValuePair type throws
                // ClassCastException, as does a null lstParams throw NullPointerException, and the
                // catch then returns just the address and question mark.
                BasicNameValuePair para = (BasicNameValuePair) lstParams.get(iIdx);

                sParams += String.format("%s=%s&", para.getName(), para.getValue());
                iIdx++;
            }

            if (sParams.length() > 0) {
                // Drops the final & left by the loop.
                sRet += sParams.substring(0, sParams.length() - 1);
            } else {
                sRet += sParams;
            }
        } catch (Exception ex) {
            XlogUtils.logW(TAG, "", ex);
        }

        return sRet;
    }

    /**
     * Set by each request method before its dialog is shown and shared by every request made on
     * this instance.
     */
    private Context context;

    /**
     * Created on the first show and reused for later requests on the same instance.
     */
    private com.sp.baselibrary.customview.LoadingDialog loadingDialog;

    /**
     * 显示对话框
     *
     * @param sMessage
     */
    public void showLoadingDialog(String sMessage) {
        // A null context skips the dialog without any message.
        if (context != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show(sMessage);
        }
    }

    /**
     * 关闭对话框
     *
     */
    public void dismissLoadingDialog() {
        // Dismiss failures are logged rather than thrown, so the callback that follows still runs;
        // this method is also called from the worker thread in doRequest.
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
         * Used raw by this class, so the entity is the parsed T for requests and a File for
         * downloads.
         */
        void onSuccess(T entity);
    }

    public interface OnStart {
        void onStart();
    }

    public interface OnLoading {
        void onLoading();
    }

    public interface OnFailure {
        void onFailure(String message);
    }

    /**
     * Progress hook shared by upload and download; the three values come straight from xUtils.
     */
    public interface OnUploading {
        void onUploading(long total, long current, boolean isUploading);
    }

    /**
     * 拼装网络请求参数信息
     *
     * @param sAction             请求方接口
     * @param isWithoutSessionUrl 未使用
     * @return
     */
    private RequestParams getDefaultParams(String sAction, boolean isWithoutSessionUrl) {
        // Every call replaces lstParams, so only parameters added after the latest call appear in
        // the logged URL.
        lstParams = new ArrayList<>();

        RequestParams params = new RequestParams("UTF-8");
        params.addHeader("token", RuntimeParams.getSessionid());
        // Stamp example: a millisecond time of 1234567890123 is cut to its first ten digits,
        // 1234567890, the whole seconds, then Base64-encoded.
        params.addHeader("stamp", CommonTools.encodeBASE64((System.currentTimeMillis() + "").substring(0, 10)));
        params.addHeader("clientType", "3");

        return params;
    }

    private void downloadFile(final OnStart onStart, final OnSuccess onSuccess, final OnFailure onFailure,
                              final OnUploading onUploading, final String sUrl,
                              final String sSavePath, Context context, boolean isAsy) {
        XlogUtils.i(TAG, "网络请求：" + sUrl);
        XlogUtils.i(TAG, "保存路径：" + sSavePath);
        new HttpUtils().download(
                sUrl,
                sSavePath,
                true,
                false,
                new RequestCallBack<File>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (null != onStart) {
                            // onStart and onUploading are optional here, unlike onUploading in
                            // doUpload.
                            onStart.onStart();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        if (null != onUploading) {
                            onUploading.onUploading(total, current, isUploading);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> response) {
                        if (null != onSuccess) {
                            // onSuccess runs before the cache record is saved; the record maps the
                            // URL's cache key and current user id to the file's absolute path,
                            // which the download constructor checks next time.
                            onSuccess.onSuccess(response.result);
                        }
                        //保存缓存记录
                        CacheTools.save(new GlideUrlWithoutSession(sUrl).getCacheKey(), response.result.getAbsolutePath(), RuntimeParams.getLoginInfoEntity().getUserid());
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        XlogUtils.logW(TAG, msg, error);
                        if (onFailure != null)
                            onFailure.onFailure(msg);
                    }
                }
        );
    }

    /**
     * 拼接带参数的完整请求URL
     *
     * @param hashMap
     */
    public String getForwardUrl(final HashMap<String, Object> hashMap) {
        // lstParams must already exist, for example via the single-argument constructor, or this
        // line throws NullPointerException. Unlike doUpload the JSON is URL-encoded, and a null or
        // empty map adds no jsonstr.
        if (null != hashMap && hashMap.size() > 0)
            lstParams.add(new BasicNameValuePair("jsonstr", URLEncoderUtils.encode(JSON.toJSONString(hashMap))));
        String finalUrl = String.format(Locale.CHINA, "%s://%s:%d/jsonServer.php",
                RuntimeParams.getServerProtocol(),
                RuntimeParams.getServerIp(),
                Integer.valueOf(RuntimeParams.getServerPort()));

        return formatGetRequestString(finalUrl);
    }

    /**
     * Holds whatever the last parse assigned, including parses done for callback-style requests.
     */
    public T get_result() {
        return _result;
    }

    /**
     * 暂未实现，始终返回空字符串
     *
     * @param fid
     * @return
     */
    public static String getDownloadFileUrl(String fid) {
        return "";
    }

}

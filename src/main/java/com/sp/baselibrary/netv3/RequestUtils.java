/*
 * Builds and sends requests to the jsonServer.php endpoint. getParams assembles the plaintext map:
 * session, fixed client fields, timestamp stamp, action and JSON payload. getFinalParams may
 * replace that map with encVersion plus an encrypted content value. The request overloads pass the
 * result to Api and map the response body to a string. Each overload logs the action and both
 * parameter maps as GET-style URLs. LoggingInterceptor reverses the same content encoding when
 * writing its logs.
 */
package com.sp.baselibrary.netv3;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.AESTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.XlogUtils;

import io.reactivex.Observable;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RequestUtils {
    public static String partUrl = "/jsonServer.php";

    private static final String TAG = "RequestUtils";
    //普通类型
    public static Observable<String> request(String sAction, Map<String, Object> jsonData) {
        // Here the composed URL only feeds the log lines; api.request receives just the
        // parameters.
        Api api = ApiFactory.getInstance().getApi(Api.class);
        String baseUrl = ApiFactory.baseUrl + partUrl;
        XlogUtils.v(TAG + "(action):", "------------------------------------------" + sAction + "------------------------------------------");
        Map<String, Object> params = getParams(sAction, jsonData);
        XlogUtils.v(TAG + "(原始):", formatGetRequestString(baseUrl, params));
        Map<String, Object> finalParams = getFinalParams(params, sAction);
        XlogUtils.v(TAG + "(最终):", formatGetRequestString(baseUrl, finalParams));
        return api.request(finalParams).map(ResponseBody::string);
    }

    //检单调取使用
    public static Observable<String> requestCheckPositionList(String sAction, Map<String, Object> jsonData) {
        // Same as request except the Api comes from the factory's requestCheckPositionList.
        Api api = ApiFactory.getInstance().requestCheckPositionList(Api.class);
        String baseUrl = ApiFactory.baseUrl + partUrl;
        XlogUtils.v(TAG + "(action):", "------------------------------------------" + sAction + "------------------------------------------");
        Map<String, Object> params = getParams(sAction, jsonData);
        XlogUtils.v(TAG + "(原始):", formatGetRequestString(baseUrl, params));
        Map<String, Object> finalParams = getFinalParams(params, sAction);
        XlogUtils.v(TAG + "(最终):", formatGetRequestString(baseUrl, finalParams));
        return api.request(finalParams).map(ResponseBody::string);
    }
    //上传文件类型
    public static Observable<String> request(String sAction, String sFileName, Map<String, Object> jsonData,
                                                   String filePath) {
        Api api = ApiFactory.getInstance().getApi(Api.class);
        String baseUrl = ApiFactory.baseUrl + partUrl;
        XlogUtils.v(TAG + "(action):", "------------------------------------------" + sAction + "------------------------------------------");
        Map<String, Object> params = getParams(sAction, jsonData);
        XlogUtils.v(TAG + "(原始):", formatGetRequestString(baseUrl, params));
        Map<String, Object> finalParams = getFinalParams(params, sAction);
        XlogUtils.v(TAG + "(最终):", formatGetRequestString(baseUrl, finalParams));
        // Each final parameter becomes a text/plain part whose text is built by string
        // concatenation, so a null value is sent as "null".
        Map<String, RequestBody> map = new HashMap();
        Set<Map.Entry<String, Object>> entrySet = finalParams.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            RequestBody body =
                    RequestBody.create(MediaType.parse("text/plain"), "" + entry.getValue());
            map.put(entry.getKey(), body);
        }
        // A null path becomes "" so File can be built. An empty path or a directory is not a file,
        // so the request is sent without a file part.
        if (filePath == null) {
            filePath = "";
        }
        File file = new File(filePath);
        if (file.isFile()) {
            // The type comes from the file name. An empty type falls back to
            // application/octet-stream.
            String mimeType = getMimeType(file);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(StringUtils.isEmpty(mimeType) ? "application/octet-stream" : mimeType)
                    , file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData(sFileName, file.getName(), requestBody);
            return api.request(map, body).map(ResponseBody::string);
        } else {
            return api.request(map, null).map(ResponseBody::string);
        }
    }

    //获取路径的mimeType
    public static String getMimeType(File file) {
        // Returns "" for a null file. Otherwise it returns whatever the platform file-name map
        // gives, which may be null for an unknown extension.
        if (file == null) return "";
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(file.getName());

    }

    /**
     * Unlike the other overloads, this one passes the composed URL to Api, so the call goes to the
     * given base URL.
     */
    public static Observable<String> request(String baseurl, String sAction, Map<String, Object> jsonData) {
        Api api = ApiFactory.getInstance().getApi(Api.class);
        String baseUrl = baseurl + partUrl;
        XlogUtils.v(TAG + "(action):", "------------------------------------------" + sAction + "------------------------------------------");
        Map<String, Object> params = getParams(sAction, jsonData);
        XlogUtils.v(TAG + "(原始):", formatGetRequestString(baseUrl, params));
        Map<String, Object> finalParams = getFinalParams(params, sAction);
        XlogUtils.v(TAG + "(最终):", formatGetRequestString(baseUrl, finalParams));
        return api.request(baseUrl, finalParams).map(ResponseBody::string);
    }


    //作加密处理，原始未加密的参数转成最终提交给服务器的参数
    public static Map<String, Object> getFinalParams(Map<String, Object> originParams, String action) {
        Map<String, Object> newParams = new HashMap<>();
        if (TextUtils.isEmpty(RuntimeParams.getEncVersion()) || !isEncrypt(action)) {
            return originParams;
        }
        newParams.put("encVersion", RuntimeParams.getEncVersion());
        String content = getParamString(originParams);
        try {
            content = AESTools.encrypt(content, "YOUR_AES_KEY_HERE");
        } catch (Exception e) {
            XlogUtils.logW(TAG, "aaa加密失败", e);
        }
        content = CommonTools.handlePwd("@EOMPC@" + content);
        newParams.put("content", content);
        return newParams;
    }

    private static boolean isEncrypt(String action) {
        // The listed actions are sent as plaintext parameters even when an encVersion is set.
        return !action.equals("readDBSouse") &&
                !action.equals("checkVerificationCode") &&
                !action.equals("getVersionInfo") &&
                !action.equals("sendVerificationCode") &&
                !action.equals("addLogCol") &&
                !action.equals("uploadLogFile") &&
                !action.equals("getTokenToLogin");
    }


    //将原始MAP转成JSON字符串
    private static String getParamString(Map<String, Object> originParams) {
        // Builds the JSON object by concatenation. jsonstr already holds serialized JSON and is
        // inserted raw, while every other value is wrapped in quotes. For example, {action=a,
        // jsonstr={"x":1}} gives {"action":"a","jsonstr":{"x":1}}, with key order following the
        // HashMap.
        String temp = "{";
        Set<String> strings = originParams.keySet();
        for (String key : strings) {
            if (key.equals("jsonstr")) {
                temp = temp + "\"" + key + "\":" + originParams.get(key) + ",";
            } else {
                temp = temp + "\"" + key + "\":\"" + originParams.get(key) + "\",";
            }
        }
        // Always true, since temp starts with '{'. It strips the trailing comma. For an empty map
        // it removes the '{' instead, leaving "}".
        if (temp.length() > 0) {
            temp = temp.substring(0, temp.length() - 1);
        }
        temp = temp + "}";
        return temp;
    }

    //这个是原始参数,未经过加密的
    public static Map<String, Object> getParams(String sAction, Map<String, Object> jsonData) {
        Map<String, Object> map = new HashMap<>();

        // sessionid is added only when one is set and the action is not one of the four login or
        // bootstrap actions.
        if (!TextUtils.isEmpty(RuntimeParams.getSessionid())) {
            if (!sAction.equals("Login") && !sAction.equals("loginPhone") && !sAction.equals("getVersionInfo") && !sAction.equals("readDBSouse")) {
                map.put("sessionid", RuntimeParams.getSessionid());
            }
        }

        map.put("tstring", "SPCMP");
        map.put("cid", "6");
        // The first 10 digits of a 13-digit millisecond count are whole seconds. The stamp is the
        // Base64 of those seconds joined by '_' with the tstring value.
        String stamp = "" + System.currentTimeMillis();
        stamp = stamp.substring(0, 10);
        stamp = CommonTools.encodeBASE64(stamp + "_" + "SPCMP");
        map.put("stamp", stamp);

        map.put("action", sAction);
        String strjsonstr = null;
        if (jsonData != null) {
            // Dates are written in fastjson's date format. jsonstr is left out when jsonData is
            // null or serializes to empty text.
            strjsonstr = JSON.toJSONString(jsonData, SerializerFeature.WriteDateUseDateFormat);
            if (!TextUtils.isEmpty(strjsonstr)) {
                map.put("jsonstr", strjsonstr);
            }
        }
        return map;
    }

    //将map拼接成http get请求
    public static String formatGetRequestString(String url, Map<String, Object> params) {
        // Appends '?' and then key=value pairs joined by '&', in map order and without URL
        // encoding. For example, 'h/j.php' with {a=1, b=2} gives 'h/j.php?a=1&b=2'. An empty map,
        // or an exception while iterating, yields 'h/j.php?'.
        StringBuilder sb = new StringBuilder(url);
        String end = "";
        sb.append('?');
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                final String key = entry.getKey();
                end += String.format("%s=%s&", key, entry.getValue());
            }
            if (end.length() > 0) {
                end = end.substring(0, end.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        url = sb.toString() + end;
        return url;
    }

}

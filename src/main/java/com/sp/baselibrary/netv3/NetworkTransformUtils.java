/*
 * Turns the raw string Observables returned by RequestUtils into parsed results. convertBaseString
 * subscribes on the io scheduler, switches to ui and extracts the JSON text, so the later map
 * stages run on ui. The other methods parse that JSON with the given TypeReference and require a
 * ResEnv. They turn any result other than 1 into a ResponseException. A session-ended phrase in
 * info, or result 10001, first posts a TokenFailure on RxBus so listeners can react to a lost
 * login.
 */
package com.sp.baselibrary.netv3;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TokenFailure;
import com.sp.baselibrary.net.FindJsonUtil;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.tools.XlogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class NetworkTransformUtils {
    private static final String TAG = "RequestUtils";

    /**
     * Ends the stream with ResponseException code 0 when FindJsonUtil finds no JSON in the body.
     */
    public static Observable<String> convertBaseString(Observable<String> body) {
        return body
                .subscribeOn(RxJavaUtils.io())
                .observeOn(RxJavaUtils.ui())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        //将非json的返回进行过滤，返回json数据提供解析
                        String json = FindJsonUtil.getJsonString(s);
                        FindJsonUtil.isJson(s);

                        if (TextUtils.isEmpty(json)) {
                            throw new ResponseException(0, "服务器返回数据异常");
                        }

                        return json;
                    }
                });
    }

    /**
     * 请求直接返回实体对象
     *
     * @param body
     * @param <T>
     * @return
     */
    public static <T> Observable<T> convertResponse(Observable<String> body, TypeReference<T> typeReference) {
        Observable<String> strR = convertBaseString(body);
        // The TypeReference must describe a ResEnv type: a null or non-ResEnv parse errors with
        // code -1. On success the whole envelope is returned as T, not its content.
        return strR.map(s -> {
            XlogUtils.v(TAG, "请求结果：" + s);
            Object object = null;
            object = GsonUtil.fromJsonObject(s, typeReference);
            if (object == null || !(object instanceof ResEnv)) {
                throw new ResponseException(-1, "服务器返回数据异常");
            }
            ResEnv<T> obj = (ResEnv<T>) object;
            String info = obj.getInfo();
            // This check runs before the result check. Info with a session phrase therefore posts
            // a TokenFailure even when result is 1. A failure with result 10001 and such info
            // posts two TokenFailure events.
            if (!StringUtils.isEmpty(info) && (info.contains("会话已退出") || info.contains("请重新登录"))) {
                //"info":"会话已退出",
                RxBusUtils.post(new TokenFailure(10001, info));
            }
            int result = obj.getResult();
            if (result != 1) {
                if (obj.getResult() == 10001) {
                    RxBusUtils.post(new TokenFailure(result, "登录失效，请重新登录"));
                }

                throw new ResponseException(obj.getResult(), obj.getInfo());
            }
            return (T) object;
        });
    }

    /**
     * 请求返回类似ResEnvPager类
     *
     * @param body
     * @param <T>
     * @return
     */
    public static <T> Observable<T> convertResEnvPager(Observable<String> body, TypeReference<T> typeReference) {
        Observable<String> strR = convertBaseString(body);
        // Applies the same checks as convertResponse without logging the raw JSON. It also returns
        // the whole envelope, so T is a pager-style ResEnv type.
        return strR.map(s -> {
            Object object = null;
            object = GsonUtil.fromJsonObject(s, typeReference);
            if (object == null || !(object instanceof ResEnv)) {
                throw new ResponseException(-1, "服务器返回数据异常");
            }
            ResEnv<T> obj = (ResEnv<T>) object;
            String info = obj.getInfo();
            if (!StringUtils.isEmpty(info) && (info.contains("会话已退出") || info.contains("请重新登录"))) {
                //"info":"会话已退出",
                RxBusUtils.post(new TokenFailure(10001, info));
            }
            int result = obj.getResult();
            if (result != 1) {
                if (obj.getResult() == 10001) {
                    RxBusUtils.post(new TokenFailure(result, "登录失效，请重新登录"));
                }

                throw new ResponseException(obj.getResult(), obj.getInfo());
            }
            return (T) object;
        });
    }

    /**
     * 请求直接返回列表<B>
     *
     * @param body
     * @param type
     * @param <B>
     * @return
     */
    public static <B, T> Observable<List<B>> convertPager(Observable<String> body, Class<B> type, TypeReference<T> typeReference) {
        // Returns just the envelope content as List<B>. The element types actually built come from
        // the TypeReference, since B only drives the casts.
        return convertBaseString(body).map(new Function<String, List<B>>() {
            @Override
            public List<B> apply(String s) throws Exception {

                Object object = null;
                object = GsonUtil.fromJsonObject(s, typeReference);

                if (object == null || !(object instanceof ResEnv)) {
                    throw new ResponseException(-1, "服务器返回数据异常");
                }
                ResEnv<List<B>> obj = (ResEnv<List<B>>) object;
                String info = obj.getInfo();
                if (!StringUtils.isEmpty(info) && (info.contains("会话已退出") || info.contains("请重新登录"))) {
                    //"info":"会话已退出",
                    RxBusUtils.post(new TokenFailure(10001, info));
                }
                int result = obj.getResult();
                if (result != 1) {
                    if (obj.getResult() == 10001) {
                        RxBusUtils.post(new TokenFailure(result, "登录失效，请重新登录"));
                    }
                    throw new ResponseException(obj.getResult(), obj.getInfo());
                }

                List<B> list = obj.getContent();
                // Null content becomes an empty list, so subscribers get an empty page rather than
                // null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }
}

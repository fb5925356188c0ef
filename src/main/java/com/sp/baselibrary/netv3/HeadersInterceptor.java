/*
 * Adds three headers to each OkHttp request by rebuilding the request and passing the copy down
 * the chain. The session id is read again on every call, so a new login takes effect with the next
 * request.
 */
package com.sp.baselibrary.netv3;

import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.tools.CommonTools;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求加上公共请求头：token（会话id）、stamp（Base64的秒级时间）、clientType
 */
public class HeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String sessionid = RuntimeParams.getSessionid();
        // header() replaces any existing value with the same name, and a null session id becomes
        // an empty token. For a 13-digit millisecond count, the first ten digits are the whole
        // seconds, and that text is then Base64-encoded.
        Request request = chain.request().newBuilder()
                .header("token", sessionid == null ? "" : sessionid)
                .header("stamp", CommonTools.encodeBASE64((System.currentTimeMillis() + "").substring(0, 10)))
                .header("clientType", "3")
                .build();
        return chain.proceed(request);
    }
}

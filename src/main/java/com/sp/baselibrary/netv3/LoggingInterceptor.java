/*
 * Intercepts each OkHttp call and writes failing exchanges to the file log. Before the call
 * proceeds, it copies the request body into a buffer. When an encryption version is set, it also
 * rebuilds the plaintext parameters by reversing the content encoding applied in
 * RequestUtils.getFinalParams. After the response returns, log buffers the whole body, inflating
 * gzip if needed, and parses it into a ResEnv. It writes the request and body only when the result
 * is not 1. Errors thrown while logging are caught, so they do not change the response handed back
 * to the caller.
 */
package com.sp.baselibrary.netv3;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.util.IOUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.FindJsonUtil;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.AESTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.XlogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //发送请求前的信息（请求参数等）做处理
        RequestBody requestBody = request.body();
        // Writing into a separate Buffer leaves the RequestBody itself available for
        // chain.proceed. A null body leaves the buffer empty, which isPlaintext accepts, so
        // requestStr becomes an empty string.
        Buffer requestBuffer = new Buffer();
        if (requestBody != null) {
            requestBody.writeTo(requestBuffer);
        }
        Charset UTF8 = IOUtils.UTF8;
        MediaType contentType = requestBody != null ? requestBody.contentType() : null;
        if (contentType != null) {
            // Uses the charset named by the content type, falling back to UTF-8 when it names
            // none.
            UTF8 = contentType.charset(UTF8);
        }
        String requestStr="";
        String originalConnection="";
        // Only text bodies are decoded and reverse-parsed. Binary bodies are replaced by a size
        // note, so no raw bytes reach the logged URL.
        if (isPlaintext(requestBuffer)) {
            requestStr = requestBuffer.readString(UTF8);
            originalConnection = getOriginalConnection(requestStr);
        } else {
            requestStr="--> END " + request.method() + " (binary "
                    + requestBody.contentLength() + "-byte body omitted)";
        }
        Response proceed;
        try {
            proceed = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }
        //可获取返回信息
        ResponseBody body = proceed.body();
        // Read before log runs. It is -1 when the length is unknown, and log skips output only for
        // an explicit 0.
        long contentLength = body.contentLength();
        // 日志出错不影响请求结果
        try {
            log(contentLength, proceed, body, requestStr, originalConnection);
        } catch (Exception e) {
            e.printStackTrace();
            XlogUtils.logWriteFile(""+e.getMessage(),e);
        }
        return proceed;
    }

    /**
     * Splits the URL query into an ordered key-to-value map. A pair without '=' maps to an empty
     * string. Only the text between the first and second '=' is kept, so 'a=b=c' gives a to b.
     * getQuery returns the decoded query.
     */
    private Map<String, String> extractUrlParams(String url) throws Exception{
        URI uri = null;
        uri = new URI(url);
        String[] param = uri.getQuery().split("&");
        Map<String, String> map = new LinkedHashMap<>();
        for (String aParam : param) {
            String[] keyValue = aParam.split("=");
            if(keyValue.length>1){
                map.put(keyValue[0], keyValue[1]);
            }else{
                map.put(keyValue[0], "");
            }
        }

        return map;
    }

    /**
     * Rebuilds the readable parameters from an encrypted form body. It parses the body as a query
     * and takes content. It then strips the marker prefix, applies CommonTools.pwdHandle,
     * AES-decrypts with the same key getFinalParams uses, and parses the JSON into a map formatted
     * as a GET URL. It returns null when no encVersion is set, content is missing or empty, or any
     * step throws.
     */
    private String getOriginalConnection(String requestStr){
        try {
            if (!TextUtils.isEmpty(RuntimeParams.getEncVersion())) {
                // The endpoint URL only serves as a prefix so the body text can be parsed by URI
                // as a query.
                String originalUrl = ApiFactory.baseUrl+"/jsonServer.php";
                Map<String,String> paramMap=null;
                try {
                     paramMap = extractUrlParams(originalUrl+"?"+requestStr);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(paramMap!=null&&paramMap.containsKey("content")){
                    String content = paramMap.get("content");
                    if(!StringUtils.isEmpty(content)){
                        String replaceContent = content.replaceFirst("@EOMPC@", "");
                        String s1 = CommonTools.pwdHandle(replaceContent);

                        String decrypt = AESTools.decrypt(s1, "YOUR_AES_KEY_HERE");
                        Map<String, Object> map = GsonUtil.fromJsonObject(decrypt, new TypeReference<Map<String,Object>>(){});
                        //map转字符串
                        String param = RequestUtils.formatGetRequestString(originalUrl,map);
                        return param;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Logs only responses that have a body with no, identity or gzip encoding, a length other than
     * 0, and a parsed result other than 1. A body that fails to parse keeps result at 0 and is
     * therefore logged. Bodies with no content or an unknown encoding produce just a one-line end
     * marker.
     */
    private void log(long contentLength, Response proceed, ResponseBody body,String requestStr,String originalConnection) throws Exception {
        String url = "";
        Headers headers = proceed.headers();
        // Combines the request URL with the body text as sent, so the log shows the final,
        // possibly encrypted, parameters.
        url = proceed.request().url() + "?" + requestStr;
        if (!HttpHeaders.hasBody(proceed)) {
            XlogUtils.logWriteFile("<-- END HTTP");
        } else if (bodyHasUnknownEncoding(proceed.headers())) {
            XlogUtils.logWriteFile("<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = body.source();
            // Loads the whole body into the source's buffer without consuming it, so the caller
            // can still read the same bytes.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                GzipSource gzippedResponseBody = null;
                try {
                    // Inflates from a clone so the shared buffer stays compressed for the caller.
                    // buffer is then rebound to a new buffer holding the plain bytes.
                    gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    if (gzippedResponseBody != null) {
                        gzippedResponseBody.close();
                    }
                }
            }
            Charset UTF8 = IOUtils.UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                UTF8 = contentType.charset(UTF8);
            }
            if (contentLength != 0) {

                // Every read goes through a clone. Reading buffer directly would drain it, and for
                // an uncompressed body that is the body the caller reads.
                String temp = buffer.clone().readString(UTF8);
                String strResult = FindJsonUtil.getJsonString(temp);
                int result = 0;
                try {
                    ResEnv<Object> objectResEnv = JSON.parseObject(strResult, new TypeReference<ResEnv<Object>>() {
                    });
                    if (objectResEnv != null) {
                        result = objectResEnv.getResult();
                    }
                } catch (Exception e) {
                    XlogUtils.logWriteFile("json转换失败:" + e.getMessage(), e);
                }
                if (result != 1) {
                    if (!StringUtils.isEmpty(originalConnection)){
                        XlogUtils.logWriteFile("原始参数=="+originalConnection);
                    }
                    XlogUtils.logWriteFile("最终参数==" + url);
                    XlogUtils.logWriteFile("" + buffer.clone().readString(UTF8));
                }
            }

        }
    }

    /**
     * Treats the buffer as text when up to 16 code points from its first 64 bytes contain no
     * control character other than whitespace. For example, 'a=1&b=2' passes, while a body
     * starting with byte 0x00 fails. An empty buffer passes. A UTF-8 sequence cut at the 64-byte
     * limit throws EOFException and counts as binary.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * True only when a Content-Encoding header is present and is neither identity nor gzip,
     * compared case-insensitively. A missing header counts as known.
     */
    private boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null &&
                !contentEncoding.equalsIgnoreCase("identity") &&
                !contentEncoding.equalsIgnoreCase("gzip");
    }
}

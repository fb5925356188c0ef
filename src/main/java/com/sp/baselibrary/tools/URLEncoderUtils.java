/*
 * Wraps URL encoding and JSON string escaping so that empty input, as StringUtils.isEmpty judges
 * it, yields an empty string instead of reaching the encoder.
 */
package com.sp.baselibrary.tools;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLEncoderUtils {
    public static String encode(String url) {
        if(StringUtils.isEmpty(url)){
            return "";
        }else{
            // The one-argument URLEncoder.encode uses the platform default charset; the
            // two-argument overload lets the caller name one and throws
            // UnsupportedEncodingException for an unknown name.
            return URLEncoder.encode(url);
        }
    }

    public static String encode(String url,String code) throws UnsupportedEncodingException {
        if(StringUtils.isEmpty(url)){
            return "";
        }else{
            return URLEncoder.encode(url,code);
        }
    }

    public static String base64Encode(String url) {
        if(StringUtils.isEmpty(url)){
            return "";
        }else{
            return URLEncoder.encode(url);
        }
    }

    public static String toJSONString(String url) {
        if(StringUtils.isEmpty(url)){
            return "";
        }else{
            // fastjson writes the string as a JSON literal, so a"b becomes "a\"b"; removing the
            // outer quotes leaves the escaped body a\"b.
            String result=JSON.toJSONString(url);
            if(result.startsWith("\"") && result.endsWith("\"")){
                try {
                    result=result.substring(1,result.length()-1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }
}

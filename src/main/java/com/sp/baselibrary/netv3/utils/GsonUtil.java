/*
 * Thin static wrappers over fastjson's parse and serialize calls; the TypeReference carries the
 * full generic type, so nested generics survive parsing.
 */
package com.sp.baselibrary.netv3.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON 转换工具
 */
public class GsonUtil {

    public static <T> T fromJsonObject(String json, TypeReference<T> typeReference) {
        return JSON.parseObject(json, typeReference);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}

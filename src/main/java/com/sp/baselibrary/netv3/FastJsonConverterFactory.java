/*
 * Gives Retrofit a fastjson converter for response bodies only, creating a fresh
 * FastJsonResponseConverter for each requested type and ignoring annotations. Request bodies fall
 * back to the base Converter.Factory, which returns null.
 */
package com.sp.baselibrary.netv3;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * fastjson 的 Retrofit 转换工厂：应答用 FastJsonResponseConverter 解析
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseConverter(type);
    }
}

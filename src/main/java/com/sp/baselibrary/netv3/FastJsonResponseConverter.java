/*
 * Retrofit converter that reads the whole response body as text, parses it with fastjson into the
 * Type given at construction, prints and returns it; the finally block closes the body even when
 * parsing throws.
 */
package com.sp.baselibrary.netv3;

import com.alibaba.fastjson.JSON;
import com.bm.library.Info;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * fastjson解析器
 *
 */
public class FastJsonResponseConverter implements Converter<ResponseBody, Info> {
    private Type type;
    public FastJsonResponseConverter(Type type) {
        this.type = type;
    }
    @Override
    public Info convert(ResponseBody response) throws IOException {
        try {
            Info info =JSON.parseObject(response.string(),type);
            System.out.println(info);
            return info;
        } finally {
            response.close();
        }

    }
}

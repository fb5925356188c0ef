/*
 * Builds Retrofit service proxies pointed at the server address held in RuntimeParams. getInstance
 * creates the shared factory once and recomputes the static baseUrl on every call, so it must run
 * before getApi, requestCheckPositionList or getFileDownloadApi, each of which builds a fresh
 * OkHttpClient and Retrofit from that baseUrl with its own timeout.
 */
package com.sp.baselibrary.netv3;

import com.sp.baselibrary.RuntimeParams;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * retrofit的构建工厂
 *
 */
public class ApiFactory {

    private static ApiFactory instance;
    private final Converter.Factory gsonConverterFactory;
    private final RxJava2CallAdapterFactory rxJava2CallAdapterFactory;
    /**
     * A Retrofit instance takes this value when it is built, so proxies made before a server
     * change keep the old address.
     */
    public static String baseUrl;

    public ApiFactory() {
        this.gsonConverterFactory = FastJsonConverterFactory.create();
        this.rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
    }

    public static ApiFactory getInstance() {
        if (instance == null) {
            instance = new ApiFactory();
        }
        baseUrl = String.format(Locale.CHINA, "%s://%s:%d", RuntimeParams.getServerProtocol(), RuntimeParams.getServerIp(), RuntimeParams.getServerPort());
        return instance;
    }

    public <T> T getApi(Class<T> tClass) {
        return getRetrofit(60).create(tClass);
    }

    public <T> T requestCheckPositionList(Class<T> tClass) {
        return getRetrofit(20).create(tClass);
    }

    public <T> T getFileDownloadApi(Class<T> q) {
        // The download client gets neither the BODY-level logging interceptor nor
        // LoggingInterceptor, so downloaded bodies are not read by a logger, and it allows 300
        // seconds each for connect, read and write.
        return getDownloadInfoRetrofit(300).create(q);
    }

    private Retrofit getRetrofit(int timeout) {
        //okHttp添加拦截器
        final OkHttpClient client = addInterceptor(getOkhttp(timeout)).build();
        return new Retrofit.Builder().baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .build();
    }

    private Retrofit getDownloadInfoRetrofit(int timeout) {
        //创建okhttp
        final OkHttpClient client = getOkhttp(timeout).addInterceptor(new HeadersInterceptor()).build();
        return new Retrofit.Builder().
                baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .build();
    }

    public OkHttpClient.Builder getOkhttp(int timeout) {
        //创建okhttp
       return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);

    }

    public OkHttpClient.Builder addInterceptor(OkHttpClient.Builder okhttp)
    {
        // OkHttp runs application interceptors in the order added, so the BODY logger sees each
        // request before HeadersInterceptor and LoggingInterceptor and each response after them.
        return okhttp.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new HeadersInterceptor())
                .addInterceptor(new LoggingInterceptor());


    }
}

/*
 * Declares the Retrofit calls used by the netv3 layer: every overload POSTs and hands back the raw
 * body as an Observable. Two take a full URL through @Url; the other two target /jsonServer.php,
 * whose leading slash makes Retrofit resolve it from the host root.
 */
package com.sp.baselibrary.netv3;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface Api {

    @POST
    Observable<ResponseBody> request(@Url String url);

    @FormUrlEncoded
    @POST("/jsonServer.php")
    Observable<ResponseBody> request(@FieldMap() Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> request(@Url String url, @FieldMap() Map<String, Object> requestMap);


    @Multipart
    @POST("/jsonServer.php")
    Observable<ResponseBody> request(@PartMap() Map<String, RequestBody> requestMap, @Part() MultipartBody.Part file);

}

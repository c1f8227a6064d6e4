/*
 * Declares the Retrofit endpoints for goods and their comments, each returning an RxJava
 * Observable of the raw Gson JsonObject response, with the POST calls sent form-encoded from a
 * parameter map.
 */
package com.garvoto.homestead.useless;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface UselessApi {

    @FormUrlEncoded
    @POST
    Observable<JsonObject> post(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("idle_goods_comment/send")
    Observable<JsonObject> publishComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("idle_goods/publish")
    Observable<JsonObject> publishGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("idle_goods/update")
    Observable<JsonObject> updateGoods(@FieldMap Map<String, String> params);

    @GET
    Observable<JsonObject> queryGet(@Url String url);

}

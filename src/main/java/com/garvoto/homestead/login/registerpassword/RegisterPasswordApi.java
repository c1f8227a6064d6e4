/*
 * Declares the Retrofit endpoints for this step: a form-encoded POST that creates an account from
 * a field map, and a GET whose relative URL the caller builds.
 */
package com.garvoto.homestead.login.registerpassword;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface RegisterPasswordApi {
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("account/create_account")
    Observable<JsonObject> register(@FieldMap Map<String, String> params);
    /**
     * 查询物业
     */
    @GET
    Observable<JsonObject> queryProperty(@Url String url);
}

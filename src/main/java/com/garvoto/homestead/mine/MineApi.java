/*
 * Retrofit calls for this section: both GET methods take a ready-built URL via @Url, while
 * submitComment posts form-encoded fields to feedback/comment; each yields an RxJava Observable of
 * JsonObject.
 */
package com.garvoto.homestead.mine;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface MineApi {
    @GET
    Observable<JsonObject> queryComplaintRepair(@Url String url);
    @GET
    Observable<JsonObject> queryComplaintRepairDetails(@Url String url);
    @POST("feedback/comment")
    @FormUrlEncoded
    Observable<JsonObject> submitComment(@FieldMap Map<String, String> paramsMap);
}

/*
 * Retrofit declarations for the community-registration requests, each returning an RxJava 1
 * Observable of the raw JSON body. The form-encoded POSTs send their map entries as form fields.
 * The two @Url GETs instead take a relative path that already carries its query string, built by
 * the caller.
 */
package com.garvoto.homestead.login.registercommunity;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface RegisterCommunityApi {
    @GET("system/query_areas")
    Observable<JsonObject> getCityCommunityList();

    @FormUrlEncoded
    @POST("community/last_store")
    Observable<JsonObject> updateLastStore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("system/query_community")
    Observable<JsonObject> queryCommunity(@FieldMap Map<String, String> params);

    /**
     * The module uses this GET overload rather than the POST above, passing a URL with lon, lat
     * and area_id already appended.
     */
    @GET
    Observable<JsonObject> queryCommunity(@Url String url);

    @GET
    Observable<JsonObject> queryCommunityProperty(@Url String url);

    @FormUrlEncoded
    @POST("estate/create_estate")
    Observable<JsonObject> createUserProperty(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("estate/update_estate")
    Observable<JsonObject> updateUserProperty(@FieldMap Map<String, String> params);
}

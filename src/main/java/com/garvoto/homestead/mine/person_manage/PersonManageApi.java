/*
 * Declares the Retrofit endpoints for managing people, each returning an RxJava Observable that
 * emits the raw Gson JsonObject response. The GET calls take the whole request URL through @Url,
 * so callers build the path and query string themselves.
 */
package com.garvoto.homestead.mine.person_manage;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface PersonManageApi {

    @GET
    Observable<JsonObject> queryPersonList(@Url String action);

    @GET
    Observable<JsonObject> queryPersonDetails(@Url String action);

    /**
     * Sends the edited details as a list of multipart parts to a fixed path, which allows files
     * and text fields to travel in one request.
     */
    @Multipart
    @POST("manage/account_update")
    Observable<JsonObject> updatePersonDetails(@Part List<MultipartBody.Part> parts);

    @GET
    Observable<JsonObject> queryExamineList(@Url String action);

    /**
     * Posts the removal as url-encoded form fields taken from the given map.
     */
    @FormUrlEncoded
    @POST("manage/account_remove")
    Observable<JsonObject> removePerson(@FieldMap Map<String, String> parameters);
}

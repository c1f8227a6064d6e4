/*
 * Retrofit declaration that posts a map as form fields to estate/join_owner and emits the raw JSON
 * reply.
 */
package com.garvoto.homestead.login.property;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChoosePropertyApi {
    // 选择小区
    @FormUrlEncoded
    @POST("estate/join_owner")
    Observable<JsonObject> joinHouse(@FieldMap Map<String, Object> params);
}

/*
 * Declares two Retrofit GET calls that each take a full request URL and emit the raw JSON response
 * as an Observable.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface DynamicDetailsApi {
    /**
     * 获取动态的消息
     */
    @GET
    Observable<JsonObject> getDynamicMsg(@Url String url);

    /**
     * 获取动态的详情
     */
    @GET
    Observable<JsonObject> getDynamicDetails(@Url String url);

}

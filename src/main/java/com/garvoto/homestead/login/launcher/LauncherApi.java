package com.garvoto.homestead.login.launcher;

import com.google.gson.JsonObject;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 获取广告头图相关Api
 */
public interface LauncherApi {
    /**
     * 获取广告头图
     */
    @GET("system/query_advertisement")
    Observable<JsonObject> queryAdvertisement();
}

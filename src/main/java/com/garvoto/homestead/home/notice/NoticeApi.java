/*
 * Retrofit endpoints that return raw JSON as RxJava Observables: a GET to a caller-built URL that
 * already carries its query string, and a form-encoded POST to v2/notice/comment that sends a
 * field map.
 */
package com.garvoto.homestead.home.notice;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface NoticeApi {

    //获取评论列表
    @GET
    Observable<JsonObject> get(@Url String url);


    //发表评论，可评论主体或跟评
    @FormUrlEncoded
    @POST("v2/notice/comment")
    Observable<JsonObject> publishCommentList(@FieldMap Map<String, String> parameters);
}

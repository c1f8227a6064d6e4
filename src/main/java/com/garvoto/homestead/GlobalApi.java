/*
 * Declares Retrofit calls that each take the full request URL through @Url instead of a fixed
 * path. get and both post variants emit the response as a Gson JsonObject on an RxJava Observable.
 * download returns a Call whose body is streamed rather than read into memory first.
 */
package com.garvoto.homestead;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface GlobalApi {


    @GET
    Observable<JsonObject> get(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<JsonObject> post(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Observable<JsonObject> post(@Url String url, @Part List<MultipartBody.Part> parts);

    @Streaming//下载
    @GET
    Call<ResponseBody> download(@Url String url);


}

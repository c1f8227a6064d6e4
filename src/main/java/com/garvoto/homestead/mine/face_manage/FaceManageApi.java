/*
 * Retrofit interface whose calls emit raw Gson JsonObjects through RxJava Observables: two
 * multipart uploads to fixed paths, plus a list query and a delete at caller-built paths.
 */
package com.garvoto.homestead.mine.face_manage;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface FaceManageApi {

    @Multipart
    @POST("api/device/uploadHighQualityFace")
    Observable<JsonObject> uploadFace(@Part List<MultipartBody.Part> parts);

    /**
     * The caller passes the whole path, which is resolved against the Retrofit base URL, so any id
     * or query must already be in it.
     */
    @GET
    Observable<JsonObject> queryFaceList(@Url String partUrl);

    @DELETE
    Observable<JsonObject> deleteFace(@Url String partUrl);

    @Multipart
    @POST("face/id_ocr")
    Observable<JsonObject> uploadID(@Part List<MultipartBody.Part> parts);

}

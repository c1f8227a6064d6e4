/*
 * Retrofit declaration: forget_password posts the map's entries as form fields to
 * account/forget_password and emits the JSON response body as an RxJava 1 Observable.
 */
package com.garvoto.homestead.login.forgetpassword;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ForgetPasswordApi {

    @FormUrlEncoded
    @POST("account/forget_password")
    Observable<JsonObject> forget_password(@FieldMap Map<String,String> map);

}

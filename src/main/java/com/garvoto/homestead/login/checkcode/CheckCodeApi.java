package com.garvoto.homestead.login.checkcode;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 *  发送短信 ,短信登录,效验验证码
 *
 */
public interface CheckCodeApi {
    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("system/app/send_captcha")
    Observable<JsonObject> sendCheckCode(@FieldMap Map<String, String> params);

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("account/captcha_login")
    Observable<JsonObject> checkCodeLogin(@FieldMap Map<String, String> params);


    /**
     * 注册时验证验证码
     */
    @FormUrlEncoded
    @POST("system/app/verify_captcha")
    Observable<JsonObject> verifyCode(@FieldMap Map<String, String> params);
}

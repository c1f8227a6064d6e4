/*
 * Builds a form map for each login call and sends it through the main-host Retrofit API. The
 * request runs on the IO scheduler and its result is delivered on the Android main thread. A
 * BaseSubscriber wraps the callback with a request type, 10 for phone login, so the presenter can
 * tell responses apart. WeChat and QQ login both go through easyLogin with a fixed oauth type and
 * request type and no phone credentials.
 */
package com.garvoto.homestead.login.module;

import android.text.TextUtils;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.util.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModuleImpl implements LoginModule {
    @Override
    public Subscription login(String phone, String password,String verifyCode, IBaseRequestCallBack baseRequestCallBack) {
        Map<String,String> map = new HashMap<>();
        // Without a verify code, log in with phone and password
        if(TextUtils.isEmpty(verifyCode)){
            map.put("phone",phone);
            map.put("password",password);
        }else{
            // When a code is given, only the code is sent; phone and password stay out of the map
            // even if they are non-empty.
            map.put("phone_token",verifyCode);
        }
        // Each request map also carries the device brand under phone_flag.
        map.put("phone_flag",Utils.getDeviceBrand());
        // LoginPresenterImpl checks for request type 10 before it forwards a JSON success to the
        // view.
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .doLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(baseRequestCallBack, 10));
    }

    @Override
    public Subscription easyLogin(String oauthType, String oauthKey, String avatar, String nickName, String superiorPhoneNum, String phone, String password, String verifyCode, int requestType, IBaseRequestCallBack baseRequestCallBack) {
        Map<String,String> map= new HashMap<>();
        map.put("oauth_type",oauthType);
        map.put("oauth_key",oauthKey);
        // Phone, password and verify code are added only when non-empty. The WeChat and QQ paths
        // pass null for all three, so their maps hold just oauth_type, oauth_key and phone_flag.
        if(!TextUtils.isEmpty(phone))
            map.put("phone",phone);
        if(!TextUtils.isEmpty(password))
            map.put("password",password);
        if(!TextUtils.isEmpty(verifyCode))
            map.put("phone_token",verifyCode);
        map.put("phone_flag",Utils.getDeviceBrand());
        // The caller picks the request type, so each wrapper can give its responses its own tag.
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .easyLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(baseRequestCallBack, requestType));
    }

    @Override
    public Subscription wxLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum, IBaseRequestCallBack baseRequestCallBack) {
        // Request type 55 tags results as coming from WeChat login.
        return easyLogin("wechat",oauthKey,avatar,nickName,superiorPhoneNum,null,null,null,55,baseRequestCallBack);
    }

    @Override
    public Subscription qqLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum, IBaseRequestCallBack baseRequestCallBack) {
        // Request type 54 tags results as coming from QQ login.
        return easyLogin("qq",oauthKey,avatar,nickName,superiorPhoneNum,null,null,null,54,baseRequestCallBack);
    }

}

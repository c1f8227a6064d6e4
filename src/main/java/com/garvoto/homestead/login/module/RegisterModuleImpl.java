/*
 * Sends the phone, verify code and device brand to the main host's verify_phone endpoint. The
 * request runs on the IO scheduler, and the result reaches the callback on the Android main thread
 * with request type 50.
 */
package com.garvoto.homestead.login.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.util.Utils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModuleImpl implements RegisterModule {
    @Override
    public Subscription verify_phone(String phone, String verifyCode, IBaseRequestCallBack baseRequestCallback) {
        HashMap<String,String> map=new HashMap<>();
        // Phone and code are both always sent, unlike phone login, which leaves the phone out when
        // a code is present.
        map.put("phone",phone);
        map.put("phone_token",verifyCode);
        map.put("phone_flag", Utils.getDeviceBrand());
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .verify_phone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(baseRequestCallback, 50));
    }
}

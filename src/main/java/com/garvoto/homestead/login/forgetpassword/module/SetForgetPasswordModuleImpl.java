/*
 * Sends the forgotten-password reset as a Retrofit request to the main host. The phone and both
 * password values go out as a string map, and the response is routed to the callback under request
 * code 49.
 */
package com.garvoto.homestead.login.forgetpassword.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.login.forgetpassword.ForgetPasswordApi;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetForgetPasswordModuleImpl implements SetForgetPasswordModule {
    //忘记密码的密码重置
    @Override
    public Subscription forget_password(String phone,
                                 String new_password, String re_password,
                                 IBaseRequestCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("new_password", new_password);
        params.put("re_password", re_password);

        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callback can update views directly.
        Subscription subscription = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(ForgetPasswordApi.class)
                .forget_password(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //运行在主线程
                .subscribe(new BaseSubscriber(callBack, 49));
        return subscription;
    }
}

/*
 * Implements the three recovery calls as Retrofit requests on the main host. Each method builds a
 * string map of form parameters, creates the API interface, and subscribes a BaseSubscriber tagged
 * with its own request code (50, 56 or 59) so a shared callback can tell the responses apart. The
 * work runs on the IO scheduler and results arrive on the Android main thread. The returned
 * Subscription lets callers unsubscribe from a pending request.
 */
package com.garvoto.homestead.login.forgetpassword.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.login.checkcode.CheckCodeApi;
import com.garvoto.homestead.util.Utils;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordModuleImpl implements ForgetPasswordModule {
    @Override
    public Subscription verify_phone(String phone, String phone_token, IBaseRequestCallBack callBack) {
        // Utils supplies the device brand, which is sent as phone_flag alongside the phone and
        // token.
        String brand = Utils.getDeviceBrand();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);            // 手机号码
        params.put("phone_token", phone_token);
        params.put("phone_flag", brand);            // 设备品牌

        Subscription subscription = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .verify_phone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //运行在主线程
                .subscribe(new BaseSubscriber(callBack, 50));
        return subscription;
    }
    @Override
    public Subscription sendCheckCode(String phone, IBaseRequestCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);

        Subscription subscription = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(CheckCodeApi.class)
                .sendCheckCode(params)
                .subscribeOn(Schedulers.io())
                    // 运行在主线程
                .observeOn(RxJavaInterop.toV1Scheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 56));
        return subscription;
    }

    /**
     * 忘记密码的密码修改
     * */
    @Override
    public Subscription checkCodeFindPwd(String phone, String captcha,
                                  String new_password, String re_password,
                                  IBaseRequestCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        params.put("new_password", new_password);
        // Both password values are sent as given, with no local comparison or length check in this
        // method.
        params.put("re_password", re_password);

        Subscription subscription = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .checkCodeFindPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //运行在主线程
                .subscribe(new BaseSubscriber(callBack, 59));
        return subscription;
    }
}

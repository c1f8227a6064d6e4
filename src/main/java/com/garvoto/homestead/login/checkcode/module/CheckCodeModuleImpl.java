/*
 * Implements the check-code calls as Retrofit requests to the main host. Each method builds a form
 * map and runs the call on the IO scheduler. Results are delivered on the Android main thread to a
 * BaseSubscriber tagged with a per-call flag: 56 for send, 57 for verify and 58 for login. The
 * flag lets one callback tell the responses apart.
 */
package com.garvoto.homestead.login.checkcode.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.login.checkcode.CheckCodeApi;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CheckCodeModuleImpl implements CheckCodeModule {
    @Override
    public Subscription sendCheckCode(String phone, IBaseRequestCallBack callBack) {
        Map map = new HashMap<String, String>();
        map.put("phone", phone);
        // Subscribing starts the request at once. The returned Subscription is the only handle for
        // cancelling it.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(CheckCodeApi.class).sendCheckCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 56));
    }

    @Override
    public Subscription verifyCode(String phone, String code, IBaseRequestCallBack callBack) {
        Map map = new HashMap<String, String>();
        map.put("phone", phone);
        // The code goes under "captcha". verifyCode and checkCodeLogin build identical maps and
        // differ only in the endpoint and the flag.
        map.put("captcha", code);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(CheckCodeApi.class).verifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 57));
    }

    @Override
    public Subscription checkCodeLogin(String phone, String code, IBaseRequestCallBack callBack) {
        Map map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("captcha", code);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(CheckCodeApi.class).checkCodeLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 58));
    }

}

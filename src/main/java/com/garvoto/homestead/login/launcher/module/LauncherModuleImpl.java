/*
 * Runs the launcher requests against the main host through Retrofit: each call builds its service,
 * subscribes on the RxJava io scheduler and delivers to the callback on the Android main thread
 * through a BaseSubscriber. Request codes 3 and 53 tell the two responses apart in a shared
 * callback.
 */
package com.garvoto.homestead.login.launcher.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.login.launcher.LauncherApi;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 获取广告头图
 */
public class LauncherModuleImpl implements LauncherModule {
    @Override
    public Subscription queryAdvertisement(IBaseRequestCallBack subscriber) {
        // The main-thread scheduler in this chain comes from RxJava 2 and is converted to an
        // RxJava 1 scheduler so it fits this RxJava 1 Observable; getNewestVersion uses the RxJava
        // 1 one directly.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(LauncherApi.class)
                .queryAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(subscriber, 3,false));
    }

    @Override
    public Subscription getNewestVersion(IBaseRequestCallBack subscriber) {
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getNewestVersion("system/android/version")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(subscriber, 53));
    }
}

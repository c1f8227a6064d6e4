/*
 * Each method builds its request through the shared MAIN_HOST Retrofit instance, runs it on the io
 * scheduler and delivers the result on the Android main thread, using the interop library to wrap
 * an RxJava 2 scheduler for this RxJava 1 chain. A BaseSubscriber tagged with a fixed event id
 * forwards the result to the callback: 1 for the area list, 44 for the last-store update and 121
 * for the community query. The callback uses that id to tell the responses apart.
 */
package com.garvoto.homestead.login.registercommunity.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityApi;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class RegisterCommunityModuleImpl implements RegisterCommunityModule {

    @Override
    public Subscription getCityCommunityList(IBaseRequestCallBack callBack) {
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(RegisterCommunityApi.class).getCityCommunityList()
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 1));
    }

    @Override
    public Subscription updateLastStore(String token, int pid, IBaseRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The int becomes text by string concatenation; for example, pid 7 is sent as "7" in the
        // "last" field.
        params.put("last", "" + pid);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(RegisterCommunityApi.class).updateLastStore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 44));
    }

    @Override
    public Subscription queryCommunity(String lon, String lat, int areaId, IBaseRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("area_id", "" + areaId);
        // The coordinates and area id travel as query parameters appended to the path by
        // NetUtil.appendParams, and this GET is the request that is sent.
        String url = NetUtil.appendParams("system/query_community", "lon", lon, "lat", lat, "area_id", areaId);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(RegisterCommunityApi.class).queryCommunity(url)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 121));
    }

}

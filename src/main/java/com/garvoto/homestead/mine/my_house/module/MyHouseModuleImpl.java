/*
 * Builds each property request on the MAIN_HOST Retrofit instance and runs it on the io scheduler.
 * Results are delivered on the Android main thread to a BaseSubscriber that wraps the caller's
 * callback. The list query passes the token through NetUtil.appendParams into the path string. The
 * switch request sends token and estate id as a map.
 */
package com.garvoto.homestead.mine.my_house.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.mine.my_house.MyHouseApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyHouseModuleImpl implements MyHouseModule {

    @Override
    public Subscription queryHouseList(String token, IBaseRequestCallBack callBack) {
        String url = NetUtil.appendParams("estate/join_list", "token", token);
        // BaseSubscriber gets the callback and the number 43, while switchHouse uses 47, so the
        // two requests carry different numbers to the shared callback.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(MyHouseApi.class)
                .queryHouseList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 43));
    }

    @Override
    public Subscription switchHouse(String token, int estateId, IBaseRequestCallBack callBack) {
        // The map is built fresh per call, with the keys "token" and "estate" as
        // MyHouseApi.switchHouse receives them.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("estate", estateId);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(MyHouseApi.class)
                .switchHouse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 47));
    }
}

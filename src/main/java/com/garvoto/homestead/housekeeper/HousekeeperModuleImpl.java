/*
 * Builds a fresh parameter map on each call, so calls share no state. The request runs on the io
 * scheduler, and its Subscription is returned so the caller can cancel it.
 */
package com.garvoto.homestead.housekeeper;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.Constants;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts the token, and the current community when the user has an estate, to staff/service/list;
 * the reply reaches the callback under Constants.RequestCode_getHousekeeperList on the main thread.
 */
public class HousekeeperModuleImpl implements HousekeeperModule {

    @Override
    public Subscription getHousekeeperList(IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        // community_no is added only when the user has an estate; otherwise the key is left out
        // entirely rather than sent empty.
        if (AppUtils.isEstate()) {
            map.put("community_no", AppUtils.getCurrentCommunityId());
        }
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread)
        // moves delivery back to it, so the callback may touch views. BaseSubscriber is given the
        // callback together with the request code that tags the result.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getHousekeeperList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_getHousekeeperList));
    }
}

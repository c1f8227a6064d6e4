/*
 * Implements each home call the same way: build a query path or a parameter map, create the Api
 * proxy from the main-host Retrofit, run the request on an io thread and deliver the result on the
 * Android main thread through a BaseSubscriber. Each subscriber is tagged with a fixed request
 * code (30, 35, 39 or 103), and HomePresenterImpl switches on exactly these numbers to decide how
 * to decode the reply. Changing a code here therefore needs the matching case changed there.
 */
package com.garvoto.homestead.home;

import android.util.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModuleImpl implements HomeModule{
    @Override
    public Subscription getHomeData(String account, IBaseRequestCallBack callBack) {
        IBaseRequestCallBack iBaseCallBack = callBack;
        // Code 30 is the one the presenter decodes into a HomeBean and passes to
        // view.getUserSuccess.
        final int requestCode = 30;
        String url = "/v2/system/home";
        // The token is read from AppUtils when the call is made rather than passed in, so it
        // reflects whatever token is stored at that moment.
        url = NetUtil.appendParams(url,
                "community",account,
                "token",AppUtils.getToken());
        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class);
        return api.getHomeData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseCallBack,requestCode));
    }

    /*获取用户关联的房产小区*/
    @Override
    public Subscription getEstateList(String token, IBaseRequestCallBack callBack) {
        IBaseRequestCallBack iBaseCallBack = callBack;
        // Code 35 makes the presenter decode the reply as an EstateListBean.
        final int requestCode = 35;
        String url = "estate/join_list";
        url = NetUtil.appendParams(url,
                "token",token);

        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class);
        return api.getEstateList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseCallBack,requestCode));
    }

    /*社区活动我要报名*/
    @Override
    public Subscription joinTheActivity(int id, IBaseRequestCallBack callBack) {
        IBaseRequestCallBack iBaseCallBack = callBack;
        // Code 103 carries no decoded data; the presenter only tells the view that joining
        // succeeded.
        final int requestCode = 103;

        // This request sends its values as a parameter map instead of a query string; the id is
        // turned into a string, for example 7 becomes "7", and type is always "1".
        Map params = new ArrayMap();
        params.put("token", AppUtils.getToken());
        params.put("id", ""+id);
        params.put("type", "1");

        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class);
        return api.joinTheGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseCallBack,requestCode));
    }

    @Override
    public Subscription getWebsites(int communityId, IBaseRequestCallBack callBack) {
        IBaseRequestCallBack iBaseCallBack = callBack;
        // Code 39 is the only one whose failures the presenter also forwards to the view, through
        // getWebsitesError, besides showing a toast.
        final int requestCode = 39;
        String url = "system/websites";
        url = NetUtil.appendParams(url,
                "community_id", communityId);

        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class);
        return api.getEstateList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseCallBack,requestCode));
    }
}

/*
 * Fetches a single news item. Token and id are appended as parameters to the news/detail path, and
 * the call runs on an IO thread. The result is reported on the main thread to the callback through
 * a BaseSubscriber tagged 34.
 */
package com.garvoto.homestead.home.news_detail;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailModuleImpl implements NewsDetailModule{

    public NewsDetailModuleImpl(){

    }

    @Override
    public Subscription getNewsDetail(String token, String id, IBaseRequestCallBack callBack) {
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(HostType.MAIN_HOST);

        Api api = mRetrofitManager.getRetrofit().create(Api.class);

        // Parameters are given as name-value pairs, token then id, and are placed in the URL
        // string itself rather than in a separate map.
        String url = NetUtil.appendParams("news/detail", "token",token,"id",id);

        // 34 is the request tag for the news-detail call
        return api.getNewsDetail(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 34));
    }
}

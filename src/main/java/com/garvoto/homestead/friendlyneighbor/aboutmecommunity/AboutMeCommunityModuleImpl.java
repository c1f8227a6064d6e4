/*
 * Builds the query URL for one page of related posts and subscribes to the Api call, returning the
 * Subscription so the caller can cancel it.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutMeCommunityModuleImpl implements AboutMeCommunityModule {
    @Override
    public Subscription aboutMePosts(String token,String account_no, String page, String limit, IBaseRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("account_no",account_no);
//        获取拼接好参数以后的url
        String reqUrl = "publish/about";
        // All four values are appended to the relative path as query parameters. The service then
        // runs the request on the io scheduler and delivers the result on the Android main thread,
        // tagged with id 115, which AboutMeCommunityPresenterImpl matches in its callbacks.
        reqUrl = NetUtil.appendParams(reqUrl, "token", token,"account_no",account_no, "page", page, "limit", limit);
//        用Api接口创建请求
        Api service = RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class);
//        订阅Observable，观察结果
        return service.aboutMePosts(reqUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 115));
    }
}

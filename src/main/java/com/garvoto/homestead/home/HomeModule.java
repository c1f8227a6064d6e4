/*
 * Declares the home screen's network calls; each takes the callback that will receive the reply
 * and returns the RxJava Subscription so the caller can cancel it.
 */
package com.garvoto.homestead.home;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * 首页
 */
public interface HomeModule {
    Subscription getHomeData(String account, IBaseRequestCallBack callBack);

    /*获取用户关联的房产小区*/
    Subscription getEstateList(String token, IBaseRequestCallBack callBack);

    /*社区活动我要报名*/
    Subscription joinTheActivity(int id, IBaseRequestCallBack callBack);

    /*获取社区网址配置*/
    Subscription getWebsites(int communityId, IBaseRequestCallBack callBack);
}

/*
 * Contract for fetching one news item by token and id; the result goes to a callback, and the
 * request's Subscription is returned.
 */
package com.garvoto.homestead.home.news_detail;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface NewsDetailModule {
    Subscription getNewsDetail(String token,String id,IBaseRequestCallBack callBack);
}

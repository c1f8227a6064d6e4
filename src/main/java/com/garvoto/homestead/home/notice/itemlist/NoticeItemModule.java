package com.garvoto.homestead.home.notice.itemlist;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * 备注:Module层:1.网络请求
 */
public interface NoticeItemModule {

    /**
     * 通知列表
     *
     * @param token
     * @param menu
     * @param page
     * @param limit
     * @return
     */
    Subscription getNotice(String token, String menu, String page, String limit,IBaseRequestCallBack mRequestCallBack);

    /**
     * 阅读通知
     *
     * @param token
     * @param id
     * @return
     */
    Subscription readNotice(String token, String id,IBaseRequestCallBack mRequestCallBack);



}

/*
 * Declares the data call for a contact's details, which returns the Subscription and reports
 * results through the given callback.
 */
package com.garvoto.homestead.communityactivities.singlechatdetail;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface  SingleChatDetailModule {

    /**
     * 获取单聊详情
     * @param account
     * @param requestCallBack
     */
    Subscription getSingleDetail(String account, IBaseRequestCallBack requestCallBack);
}

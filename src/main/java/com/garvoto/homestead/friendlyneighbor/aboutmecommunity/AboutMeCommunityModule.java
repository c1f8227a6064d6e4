/*
 * Declares the request for one page of related community posts; results go to the given callback,
 * and the returned Subscription allows cancelling.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface AboutMeCommunityModule {
    /**
     * 获取相关圈子帖子数据
     */
    Subscription aboutMePosts(String token,String account_no, String page, String limit, IBaseRequestCallBack callBack);
}

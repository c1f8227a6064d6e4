package com.garvoto.homestead.friendlyneighbor.dynamic_details.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * 功能描述: 动态详情接口
 */
public interface DynamicDetailsModule {
    /**
     * 获取动态详情
     */
    Subscription getDynamicDetails(String token, int topic, IBaseRequestCallBack callBack);

    /**
     * 获取未读信息
     */
    Subscription getDynamicMsg(String token, IBaseRequestCallBack callBack);

    /**
     * 添加评论
     */
    Subscription addPostsReply(String topic, String parent, String content, String token, IBaseRequestCallBack callBack);

    /**
     * 添加点赞
     */
    Subscription addPostsPraise(String topic, String token, IBaseRequestCallBack callBack);

    /**
     * 删除评论
     */
    Subscription deletePosts(String token, String parent, String topic, IBaseRequestCallBack callBack);

    /**
     * 动态举报
     */
    Subscription onReport(String topic, String reason, IBaseRequestCallBack callBack);
}

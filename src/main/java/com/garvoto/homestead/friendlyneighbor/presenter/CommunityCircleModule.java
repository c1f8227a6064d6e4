/*
 * Declares the network calls behind the community post feed: listing, replying to, praising,
 * deleting and reporting posts. Each call hands its result to an IBaseRequestCallBack and returns
 * the Subscription of the running request.
 */
package com.garvoto.homestead.friendlyneighbor.presenter;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * 社区
 */
public interface CommunityCircleModule {

    Subscription getPostsList(String token, int limit, int page, int communityNo, IBaseRequestCallBack callBack);

    Subscription addPostsReply(String topic, String parent, String content, String token, IBaseRequestCallBack callBack);

    Subscription addPostsPraise(String topic,  String token, IBaseRequestCallBack callBack);

    Subscription deletePosts(String token, String media, String topic, IBaseRequestCallBack callBack);

    Subscription onReport(String topic,String reason,IBaseRequestCallBack callBack);
}

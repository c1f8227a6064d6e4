package com.garvoto.homestead.friendlyneighbor.personal;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * Request codes used by the implementation: 116 dynamics list, 111 reply, 112 praise, 114 delete,
 * 119 report, 109 single detail. The presenter switches on these numbers, so keep both in step.
 */
public interface PersonalDynamicsModule {
    Subscription getPersonalDynamics(int accountNo, int page, int count, String token, IBaseRequestCallBack iBaseRequestCallBack);

    //评论或回复动态
    Subscription addPostsReply(String topic, String parent, String content, String token, IBaseRequestCallBack iBaseRequestCallBack);

    //点赞/取消点赞
    Subscription addPostsPraise(String topic, String token, IBaseRequestCallBack iBaseRequestCallBack);

    //删除评论、回复、动态
    Subscription deletePosts(String token, String type, String pid, IBaseRequestCallBack iBaseRequestCallBack);

    //举报动态
    Subscription onReport(String topic, String reason, IBaseRequestCallBack iBaseRequestCallBack);

    //单个对象信息
    Subscription getSingleDetail(String account, IBaseRequestCallBack iBaseRequestCallBack);
}

/*
 * Contract for the notice network calls. Each call takes the token plus its request fields,
 * reports through the IBaseRequestCallBack, and returns the Subscription so the caller can
 * unsubscribe.
 */
package com.garvoto.homestead.home.notice;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface NoticeModule {
    /**
     * 获取网络数据
     */
    Subscription getNoticeList(String token, IBaseRequestCallBack callBack);


    //获取评论列表
    Subscription getCommentList(String token, int notice_id, IBaseRequestCallBack callBack);

    //发表评论，可评论主体或跟评
    Subscription publishCommentList(String token, int notice_id, int comment_id,String content, IBaseRequestCallBack callBack);
}

/*
 * Actions the notice screens request from the presenter; each mirrors one of NoticeModule's three
 * calls, without a callback or a returned Subscription.
 */
package com.garvoto.homestead.home.notice;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface NoticePresenter extends IBasePresenter {
    //获取通知
    void getNoticeList(String token);

    //获取评论列表
    void getCommentList(String token, int notice_id);

    //发表评论，可评论主体或跟评
    void publishCommentList(String token, int notice_id, int comment_id, String content);
}

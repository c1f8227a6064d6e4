package com.garvoto.homestead.friendlyneighbor.personal;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface PersonalDynamicsPresenter extends IBasePresenter {
    /**
     * start is sent to the server as the page number.
     */
    void getPersonalDynamics(int accountNo, int start, int count, String token);

    //评论或回复动态
    void addPostsReply(String momentId, String toId, String text, String token);

    void addPostsPraise(String momentId, String token);

    void deletePosts(String momentId, String type, String token);

    /**
     * No token is taken here; the module reads it itself.
     */
    void onReport(String topic, String reason);

    //获取单个对象详情
    void getSingleDetail();
}

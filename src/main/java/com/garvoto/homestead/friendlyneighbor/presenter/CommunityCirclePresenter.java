package com.garvoto.homestead.friendlyneighbor.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * 社区
 */
public interface CommunityCirclePresenter  extends IBasePresenter {

    /**
     * 获取帖子列表
     */
    void getPostsList(String token, int limit, int page, int communityNo);

    /**
     * 增加帖子评论
     */
    void addPostsReply(String topic, String parent, String content, String token);

    /**
     * 增加帖子点赞
     */
    void addPostsPraise(String topic, String token);

    /**
     * 推文删除
     */
    void deletePosts(String token, String media, String topic);

    /**
     * 举报
     */
    void onReport(String topic,String reason);
}

/*
 * Lists the actions that the dynamic-detail screen asks of its presenter; all of them return void,
 * and DynamicDetailsPresenterImpl delivers their results through the view.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;

/**
 * 功能描述: 动态详情-Presenter
 */
public interface DynamicDetailsPresenter extends IBasePresenter {
    void getDynamicDetails(String token, int topic);
    /**
     * This method makes no network request; it only regroups the replies already held in listBean.
     */
    void getDynamicCommentTree(CommunityCircleBean.ListBean listBean);
    void getDynamicMsg(String token);
    void addPostsPraise(String topic, String token);
    void addPostsReply(String topic, String parent, String content, String token);
    void deletePosts(String token, String parent, String topic);
    void onReport(String topic, String reason);
}

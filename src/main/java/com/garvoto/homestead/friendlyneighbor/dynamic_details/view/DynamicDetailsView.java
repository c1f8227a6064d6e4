package com.garvoto.homestead.friendlyneighbor.dynamic_details.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * A post's details and its comments: reply, like, delete and report results, and the comment tree
 * (top-level comments, and the replies under each by its id).
 */
public interface DynamicDetailsView extends IBaseView {

    void requestError(String errorMsg, int requestCode);

    void requestError(BaseBean baseBean, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);

    void addPostsReplySuccess(JsonObject jsonObject);

    void addPostsPraiseSuccess(JsonObject jsonObject);

    void deletePostsSuccess(JsonObject jsonObject);

    void onReportSuccess(JsonObject jsonObject);

    void onGetDynamicCommentTree(List<CommunityCircleBean.ListBean.ReplyBean> replyList,
                                 Map<Integer, List<CommunityCircleBean.ListBean.ReplyBean>> topicReplyMap);
}

/*
 * Callbacks the community screen implements: each success method gets the raw JSON reply of one
 * request, and onError gets the failure message of any of them.
 */
package com.garvoto.homestead.friendlyneighbor.presenter;

import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

public interface CommunityCircleView extends IBaseView {

    void getPostsListSuccess(JsonObject msg);

    void addPostsReplySuccess(JsonObject msg);

    void addPostsPraiseSuccess(JsonObject msg);

    void deletePostsSuccess(JsonObject msg);

    void onError(String msg);

    void onReport(JsonObject msg);
}

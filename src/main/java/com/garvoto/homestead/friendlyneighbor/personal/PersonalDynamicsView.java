package com.garvoto.homestead.friendlyneighbor.personal;

import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

/**
 * Success callbacks get the raw JsonObject; every error arrives as a plain string in onError.
 */
public interface PersonalDynamicsView extends IBaseView {
    void getPersonalDynamics(JsonObject baseBean);

    void addPostsReplySuccess(JsonObject baseBean);

    void addPostsPraiseSuccess(JsonObject baseBean);

    void deletePostsSuccess(JsonObject baseBean);

    void onSingleInfoSuccess(JsonObject baseBean);

    void onReport(JsonObject baseBean);

    void onError(String error);

    /**
     * Must contain an underscore, as in "acc_15", or the detail request throws before it is sent.
     */
    String getAccount();
}

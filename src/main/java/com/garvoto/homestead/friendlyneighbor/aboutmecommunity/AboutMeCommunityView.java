/*
 * Callbacks the presenter uses to hand the fragment raw post-list JSON or an error message.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

public interface AboutMeCommunityView extends IBaseView {
    void aboutMePostsSuccess(JsonObject data);

    void onError(String msg);
}

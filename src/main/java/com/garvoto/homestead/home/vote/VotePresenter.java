/*
 * Vote-screen actions the view can trigger; the results come back through VoteView.
 */
package com.garvoto.homestead.home.vote;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface VotePresenter extends IBasePresenter {
    void getVoteDetail(String activityId, String keyword);

    void uploadImage(String filePath);

    void postVote(String id, String sign);
}

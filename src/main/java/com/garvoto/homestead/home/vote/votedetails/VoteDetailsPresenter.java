/*
 * Requests the vote details screen makes: load a candidate, upload a signature, post a vote.
 */
package com.garvoto.homestead.home.vote.votedetails;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface VoteDetailsPresenter extends IBasePresenter {
    void getCandiDate(String id);

    void postVote(String id, String path);

    void uploadImage(String path);
}

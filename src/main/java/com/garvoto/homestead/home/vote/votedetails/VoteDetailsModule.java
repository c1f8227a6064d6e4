/*
 * Network calls behind the vote details screen; each reports to the given callback and returns the
 * Subscription of its request.
 */
package com.garvoto.homestead.home.vote.votedetails;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface VoteDetailsModule {
    Subscription getCandiDate(String id, IBaseRequestCallBack callBack);

    Subscription postVote(String id, String path, IBaseRequestCallBack callBack);

    Subscription uploadImage(String path, IBaseRequestCallBack callBack);
}

/*
 * Declares the three vote-screen network calls; each starts a request, reports the outcome through
 * the given callback and returns its Subscription.
 */
package com.garvoto.homestead.home.vote;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface VoteModule {
    Subscription getVoteDetail(String activityId, String keyword, IBaseRequestCallBack callBack);

    Subscription uploadImage(String filePath, IBaseRequestCallBack callBack);

    Subscription postVote(String id, String sign, IBaseRequestCallBack callBack);
}

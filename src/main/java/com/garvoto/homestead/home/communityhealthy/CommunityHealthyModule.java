package com.garvoto.homestead.home.communityhealthy;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * MVP 的 Model
 */
public interface CommunityHealthyModule {

    /**
     * Starts the steps-score request. Returns the Subscription so the caller can unsubscribe (cancel
     * it), and the result is delivered through callBack.
     */
    Subscription getStepsScore(String community_no, String step_date, String step_num, IBaseRequestCallBack callBack);
}

package com.garvoto.homestead.home.communityhealthy;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * MVP 的 Model
 */
public interface CommunityHealthyModule {

    /**
     * Returns the Subscription so the caller can unsubscribe, and the result is delivered through
     * callBack.
     */
    Subscription getStepsScore(String community_id,String step_date,String step_count, IBaseRequestCallBack callBack);
}

package com.garvoto.homestead.home.communityhealthy;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface CommunityHealthyModule {
    /**
     * Starts the steps-score request; the returned Subscription can be used to cancel it.
     */
    Subscription getStepsScore(String community_no, String step_date, String step_num, IBaseRequestCallBack callBack);
}

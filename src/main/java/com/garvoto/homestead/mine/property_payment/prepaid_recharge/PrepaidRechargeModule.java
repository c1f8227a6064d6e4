/*
 * Declares the request that fetches a community's prepay items and reports the result to the given
 * callback.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface PrepaidRechargeModule {

    // 预存费
    Subscription getPreStoredList(String communityId, IBaseRequestCallBack callback);
}

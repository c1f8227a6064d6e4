/*
 * Contract for requesting a month of step data; it returns the Subscription and reports the result
 * through the callback.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface HealthyIndexMonthModule {
     Subscription initHealthyIndexMonth(String userAccount, String token, String comNo, String channel, IBaseRequestCallBack iBaseRequestCallBack);
}

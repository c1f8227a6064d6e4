/*
 * Contract for starting the weekly data request; the returned Subscription lets the caller cancel
 * it.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface HealthyIndexWeekModule {
    Subscription initHealthyIndexWeek(String account, String token, String comNo, String channel, IBaseRequestCallBack callBack);
}

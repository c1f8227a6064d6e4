/*
 * Declares the model call that requests the housekeeper list and returns its Rx Subscription.
 */
package com.garvoto.homestead.housekeeper;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface HousekeeperModule {
    Subscription getHousekeeperList(IBaseRequestCallBack iBaseRequestCallBack);
}

/*
 * Contract for starting the community-registration requests; each method reports to the given
 * callback and returns the Subscription, which the caller can use to cancel the request.
 */
package com.garvoto.homestead.login.registercommunity.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface RegisterCommunityModule {
    Subscription getCityCommunityList(IBaseRequestCallBack callBack);

    Subscription updateLastStore(String token, int areaNo, IBaseRequestCallBack callBack);

    Subscription queryCommunity(String lon, String lat, int areaId, IBaseRequestCallBack callBack);
}

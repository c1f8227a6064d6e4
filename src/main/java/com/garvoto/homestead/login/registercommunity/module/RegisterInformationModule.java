/*
 * Contract for the property-registration requests: looking up a community's buildings or rooms,
 * creating or updating the user's property record, and fetching the profile, each reporting to the
 * callback and returning the Subscription.
 */
package com.garvoto.homestead.login.registercommunity.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface RegisterInformationModule {
    Subscription queryCommunityProperty(String type, String pid, int eventId, IBaseRequestCallBack callBack);

    Subscription createUserProperty(String token, String phone, String roomNo, String communityNo, String userName, IBaseRequestCallBack callBack);

    Subscription updateUserProperty(String token, String phone, String roomNo, String communityNo, String userName, String estateNo, IBaseRequestCallBack callBack);

    Subscription queryUserInfo(String token, IBaseRequestCallBack callBack);
}

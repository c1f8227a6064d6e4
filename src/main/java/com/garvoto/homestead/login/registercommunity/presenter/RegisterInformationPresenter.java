/*
 * Presenter contract for the property-registration screen: list a community's buildings, then the
 * rooms under one, create or update the user's property, and fetch the user's profile.
 */
package com.garvoto.homestead.login.registercommunity.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface RegisterInformationPresenter extends IBasePresenter {
    void queryCommunityBuild(String type);

    void queryRoom(String type, String pid);

    void createUserProperty(String token, String phone, String roomNo, String communityNo, String userName);

    void updateUserProperty(String token, String phone, String roomNo, String communityNo, String userName, String estateNo);

    void queryUserInfo(String token);
}

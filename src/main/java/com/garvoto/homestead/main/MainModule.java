/*
 * Declares the main screen's network calls. Methods that return a Subscription let the caller
 * unsubscribe to stop delivery, and their results reach the IBaseRequestCallBack.
 * defaultDeviceOpen returns nothing and reports to the given MainView instead.
 */
package com.garvoto.homestead.main;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MainModule {
    Subscription getNewestVersion(IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getOpenAdvert(IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getNoticeList(String token, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription updateProfile(String token, String nickname, String realname, String head_photo, String birth_date, String sex, String signature, IBaseRequestCallBack iBaseRequestCallBack);

    void defaultDeviceOpen(MainView mainView, String deviceId, int deviceType);

    Subscription fanDaDeviceOpen(String guard_id, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getPostsList(IBaseRequestCallBack iBaseRequestCallBack);
}

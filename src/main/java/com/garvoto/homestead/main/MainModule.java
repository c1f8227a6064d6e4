package com.garvoto.homestead.main;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * Network calls for the main screen. Methods that return a Subscription let the caller
 * unsubscribe, so no callback arrives after the screen is gone.
 */
public interface MainModule {
    Subscription getNewestVersion(IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getOpenAdvert(IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getNoticeList(String str, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription updateProfile(String str, String str2, String str3, String str4, String str5, String str6, String str7, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * Reports straight to the given MainView instead of a callback, and returns nothing that can
     * be cancelled.
     */
    void defaultDeviceOpen(MainView mainView, String str, int i);

    Subscription fanDaDeviceOpen(String str, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getPostsList(IBaseRequestCallBack iBaseRequestCallBack);
}

/*
 * Network operations for signing in, either by phone with a password or verify code, or through a
 * third-party account key. Each one starts a request, reports to the given callback, and returns
 * the Subscription, which lets the caller unsubscribe.
 */
package com.garvoto.homestead.login.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface LoginModule {

    Subscription login(String phone, String password, String verifyCode, IBaseRequestCallBack baseRequestCallBack);

    Subscription easyLogin(String oauthType, String oauthKey, String avatar, String nickName, String superiorPhoneNum, String phone, String password, String verifyCode, int requestType, IBaseRequestCallBack baseRequestCallBack);

    Subscription wxLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum, IBaseRequestCallBack baseRequestCallBack);

    Subscription qqLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum, IBaseRequestCallBack baseRequestCallBack);
}

/*
 * Declares the three phone-and-code network calls. Each one reports through the given callback and
 * returns a Subscription that the caller can unsubscribe to cancel.
 */
package com.garvoto.homestead.login.checkcode.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface CheckCodeModule {

    Subscription sendCheckCode(String phone, IBaseRequestCallBack callBack);

    Subscription verifyCode(String phone, String code, IBaseRequestCallBack callBack);

    Subscription checkCodeLogin(String phone, String code, IBaseRequestCallBack callBack);
}

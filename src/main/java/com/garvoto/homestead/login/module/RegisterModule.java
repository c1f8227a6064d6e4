/*
 * Network call that checks a phone number with its verify code and reports the result to a
 * callback.
 */
package com.garvoto.homestead.login.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface RegisterModule {

    Subscription verify_phone(String phone, String verifyCode, IBaseRequestCallBack baseRequestCallback);
}

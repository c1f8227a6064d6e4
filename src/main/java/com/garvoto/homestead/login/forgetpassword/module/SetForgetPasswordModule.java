/*
 * Declares one Rx-based call that resets a forgotten password for a phone number, reporting
 * through the callback.
 */
package com.garvoto.homestead.login.forgetpassword.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface SetForgetPasswordModule {
    //忘记密码的密码重置
    Subscription forget_password(String phone,
                           String new_password, String re_password,
                           IBaseRequestCallBack callBack);
}

/*
 * Declares three Rx-based password-recovery calls: verifying a phone with a token, sending a
 * verification code, and changing the password with a code. Each returns a Subscription and
 * reports results through the given callback.
 */
package com.garvoto.homestead.login.forgetpassword.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface ForgetPasswordModule {
    /**
     * 手机号密码找回的操作
     */
    Subscription verify_phone(String phone, String phone_token, IBaseRequestCallBack callBack);

    /**
     * 忘记密码发送验证码
     */
    Subscription sendCheckCode(String phone, IBaseRequestCallBack callBack);

    /**
     * 忘记密码的密码修改
     * */
    Subscription checkCodeFindPwd(String phone, String captcha,
                                  String new_password, String re_password,
                                  IBaseRequestCallBack callBack);
}

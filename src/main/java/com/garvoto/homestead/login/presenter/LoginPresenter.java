/*
 * What the login screen's presenter must do: phone login with a password or verify code, and
 * WeChat or QQ login from an account key and profile data.
 */
package com.garvoto.homestead.login.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface LoginPresenter extends IBasePresenter {
    void login(String phone, String password, String verifyCode);

    void wxLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum);

    void qqLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum);
}

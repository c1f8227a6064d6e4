/*
 * Presenter actions for the phone check-code flow: send a code, verify it, or log in with it.
 */
package com.garvoto.homestead.login.checkcode.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface CheckCodePresenter extends IBasePresenter {

    void sendCheckCode(String phone);

    void verifyCode(String phone, String code);

    void checkCodeLogin(String phone, String code);

}

/*
 * What the register screen's presenter must do for its phone-verification step.
 */
package com.garvoto.homestead.login.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface RegisterPresenter extends IBasePresenter {
    void verify_phone(String phone, String verifyCode);
}

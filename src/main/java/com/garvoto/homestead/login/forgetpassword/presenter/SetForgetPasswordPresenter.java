package com.garvoto.homestead.login.forgetpassword.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * 找回或修改密码的Presenter接口
 */
public interface SetForgetPasswordPresenter extends IBasePresenter {
    /**
     * 忘记或修改密码
     */
    void forget_password(String phone,String code,String password);
}

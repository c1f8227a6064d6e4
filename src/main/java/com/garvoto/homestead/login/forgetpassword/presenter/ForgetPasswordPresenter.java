package com.garvoto.homestead.login.forgetpassword.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * 找回密码,第一步的Presenter接口
 */
public interface ForgetPasswordPresenter extends IBasePresenter {
    /**
     * 检查手机号和验证码是否符合要求
     */
    void verify_phone(String phone, String code);

    /**
     * 发送验证码
     */
    void sendCheckCode(String phone);

    /**
     * 提交新密码
     */
    void checkCodeFindPwd(String phone, String code, String password, String confirmPassword);
}

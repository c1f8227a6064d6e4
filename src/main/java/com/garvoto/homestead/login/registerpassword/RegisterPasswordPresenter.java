/*
 * Declares the actions the password screen asks of its presenter: register, look up properties by
 * phone or token, and join a property.
 */
package com.garvoto.homestead.login.registerpassword;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface RegisterPasswordPresenter extends IBasePresenter {
    /**
     * 注册
     * @param phone
     * @param pwd
     */
    void register(String phone, String phone_token, String pwd);

    void queryProperty(String phone, String token);
    /**
     * 关联业主
     */
    void joinHouse(String estate_no, String token);
}

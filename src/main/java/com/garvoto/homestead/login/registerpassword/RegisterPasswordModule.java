/*
 * Declares the model calls of the password step: register, property lookup and joining a property,
 * each reporting its result to the given request callback.
 */
package com.garvoto.homestead.login.registerpassword;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface RegisterPasswordModule {
    /**
     * 注册
     */
    Subscription register(String phone, String phone_token, String pwd, IBaseRequestCallBack callBack);
    Subscription queryProperty(String phone, String token, IBaseRequestCallBack callBack);
    /**
     * 关联业主
     */
    void joinHouse(String token, String estate_no, IBaseRequestCallBack callBack);
}

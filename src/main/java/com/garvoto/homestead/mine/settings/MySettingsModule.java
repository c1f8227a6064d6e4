package com.garvoto.homestead.mine.settings;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * Each request returns its rx Subscription so the caller can unsubscribe; results are delivered
 * through the IBaseRequestCallBack.
 */
public interface MySettingsModule {

    /**
     * 获取消息设置
     * @param token
     */
    Subscription getSettings(String token, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 更新消息设置
     * @param token
     * @param key
     * @param value
     */
    Subscription updateSettings(String token, String key, String value, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 注销账号
     * @param token
     */
    Subscription destroyAccount(String token, IBaseRequestCallBack iBaseRequestCallBack);
}

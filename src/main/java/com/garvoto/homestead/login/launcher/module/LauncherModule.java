/*
 * Starts the launcher requests, reporting to the given callback and returning a Subscription.
 */
package com.garvoto.homestead.login.launcher.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * 获取广告头图module
 */
public interface LauncherModule {
    Subscription queryAdvertisement(IBaseRequestCallBack subscriber);

    Subscription getNewestVersion(IBaseRequestCallBack subscriber);
}

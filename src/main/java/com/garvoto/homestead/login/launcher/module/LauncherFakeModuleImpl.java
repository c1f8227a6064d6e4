/*
 * Serves the version check from a bundled asset file instead of the network, delivering it through
 * a BaseSubscriber under request code 53, the same code the network module uses, so callers handle
 * both alike.
 */
package com.garvoto.homestead.login.launcher.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.garvoto.homestead.base.AssetRequestTask;

import rx.Subscription;

/**
 * 使用假数据的LauncherModule
 */
public class LauncherFakeModuleImpl implements LauncherModule {
    @Override
    public Subscription queryAdvertisement(IBaseRequestCallBack subscriber) {
        return null;
    }

    @Override
    public Subscription getNewestVersion(IBaseRequestCallBack iBaseRequestCallBack) {
        AssetRequestTask.request("fake_data/newest_version.json", new BaseSubscriber(iBaseRequestCallBack, 53));
        return null;
    }
}

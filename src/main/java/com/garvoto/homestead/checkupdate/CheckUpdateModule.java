/*
 * Declares the newest-version request, whose result goes to the given callback.
 */
package com.garvoto.homestead.checkupdate;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface CheckUpdateModule {
    Subscription getNewestVersion(IBaseRequestCallBack callBack);
}

package com.garvoto.homestead.checkupdate;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.Constants;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckUpdateModuleImpl implements CheckUpdateModule {

    @Override
    public Subscription getNewestVersion(IBaseRequestCallBack callBack) {
        // Fetches on an IO thread and delivers on the main thread. The request code must match the
        // checks in CheckUpdatePresenterImpl, which route results by that code.
        return
                RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                        .getNewestVersion("system/android/version")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber(callBack, Constants.RequestCode_GetNewestVersion));
    }
}

/*
 * Wraps the three ad steps a caller needs: fetch the ad list from the main host, hand fetched ads
 * to HttpCatcher for download, and read back the ads the database records as downloaded. Each
 * method first offers its call to the Robust patch proxy and returns the patch's result when one
 * claims it.
 */
package com.garvoto.homestead.ad.self_manage;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.bean.AdBean;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.login.launcher.LauncherApi;
import com.garvoto.homestead.util.HttpCatcher;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class SelfAdModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 请求广告
     */
    public Subscription requestAd(IBaseRequestCallBack callBack) {
        // When a patch loaded into changeQuickRedirect supports this method, its result replaces
        // the body below; the same guard opens every method here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callBack}, this, changeQuickRedirect, false, 294, new Class[]{IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The Retrofit service is built on each call. The request runs on an RxJava 1 IO thread
        // and results arrive on the Android main thread, with the RxJava 2 main-thread scheduler
        // bridged to version 1 by RxJavaInterop.
        LauncherApi seviceApi = RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(LauncherApi.class);
        Subscription subscription = seviceApi.queryAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 3, false));
        // The subscription is returned so the caller can unsubscribe from the pending request.
        return subscription;
    }


    public void downloadAdData(List<AdBean> beans) {
        if (PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 295, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        HttpCatcher.getInstance(null).start(beans);
    }


    public List<AdBean> loadLocalAd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 296, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return DaoManager.getInstance().queryDownloadedAd();
    }
}

/*
 * Sends the two requests of the property payment screen through Retrofit to the main host. Each
 * method builds a relative URL with query parameters, runs the request on the IO scheduler and
 * observes it on the Android main thread. The result goes to a BaseSubscriber tagged with a flag,
 * 61 for bills and 68 for ads, which the callback uses to tell the two responses apart. First, a
 * patch installed in changeQuickRedirect can take over either method.
 */
package com.garvoto.homestead.mine.property_payment;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PropertyPaymentModuleImpl implements PropertyPaymentModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription getPayRecord(String estate_id, IBaseRequestCallBack callBack) {
        // When a patch claims the call, its returned subscription is used and no request is sent
        // from here.
        if (PatchProxy.isSupport(new Object[]{estate_id, callBack}, this, changeQuickRedirect, false, 3471, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{estate_id, callBack}, this, changeQuickRedirect, false, 3471, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        }
        // The bill list needs the login token and the estate id, passed as name-value pairs.
        String url = NetUtil.appendParams("manage_cost/bill_list",
                "token", AppUtils.getToken(),
                "estate_id", estate_id);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getPayRecord(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 61));
    }

    @Override
    public Subscription getadvertisement(String type, IBaseRequestCallBack callBack) {
        if (PatchProxy.isSupport(new Object[]{type, callBack}, this, changeQuickRedirect, false, 3472, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{type, callBack}, this, changeQuickRedirect, false, 3472, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        }
        // Only the ad type is sent here; no token is added.
        String url = NetUtil.appendParams("advertisement/list", "type", type);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getadvertisement(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 68));
    }
}

/*
 * Sends the weekly step-data request through Retrofit and RxJava and reports the outcome to the
 * callback through a BaseSubscriber tagged 37.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthyIndexWeekModuleImpl implements HealthyIndexWeekModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription initHealthyIndexWeek(String account, String token, String comNo, String channel, IBaseRequestCallBack callBack) {
        // When PatchProxy handles the call, its Subscription is returned and no request is sent.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{account, token, comNo, channel, callBack}, this, changeQuickRedirect, false, 3310, new Class[]{String.class, String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }
        HashMap<String, String> map = new HashMap<>(2);
        map.put("token", token);
        map.put("community_no", comNo);
        // NetUtil.appendParams joins the endpoint path with the token and community_no pairs.
        String path = NetUtil.appendParams("health/weekly_data", "token", AppUtils.getToken(), "community_no", comNo);
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so the callback can update views. The tag 37 is the type the presenter checks before
        // calling the weekly view methods.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).initHealthyIndexWeek(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(callBack, 37));
    }
}

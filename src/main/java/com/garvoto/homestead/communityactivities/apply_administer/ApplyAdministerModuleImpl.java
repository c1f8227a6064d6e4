/*
 * Sends the administrator application to the main host. applyForAdmin packs the session token,
 * group id and reason into a string map and calls Api.applyForAdmin through Retrofit. It
 * subscribes with a BaseSubscriber that reports to the given callback under flag 124. The returned
 * Subscription lets a caller cancel the request.
 */
package com.garvoto.homestead.communityactivities.apply_administer;

import android.util.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAdministerModuleImpl implements ApplyAdministerModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription applyForAdmin(int group_id, String apply_reason, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(group_id), apply_reason, requestCallBack}, this, changeQuickRedirect, false, 977, new Class[]{Integer.TYPE, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("token", AppUtils.getToken());
        // The int becomes text by concatenation; for example, group_id 15 becomes "15".
        map.put("group_id", group_id + "");
        map.put("apply_reason", apply_reason);
        // The request runs on the IO scheduler and results are delivered on the Android main
        // thread, so callbacks may touch views.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class).applyForAdmin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 124));
    }
}

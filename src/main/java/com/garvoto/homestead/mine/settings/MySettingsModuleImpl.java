/*
 * Sends the settings screen's three requests over the main-host Retrofit API: reading settings,
 * changing one setting, and closing the account. Each method first asks the Robust PatchProxy
 * whether a loaded patch replaces it. Otherwise it builds the call, runs it on the io scheduler
 * and delivers it on the Android main thread to a BaseSubscriber. All three share the callback
 * passed in, so each tags its BaseSubscriber with a flag (31, 32 or 45) that the callback's
 * requestSuccess and requestError receive to tell the replies apart.
 */
package com.garvoto.homestead.mine.settings;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.Api;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySettingsModuleImpl implements MySettingsModule {
    /**
     * Static hook that the Robust patch loader fills in. While no patch handles a method,
     * PatchProxy reports it as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription getSettings(String token, IBaseRequestCallBack iBaseRequestCallBack) {
        // The number 3582 identifies this method inside a patch. If the patch handles it, the
        // patch's Subscription is returned and no request is sent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, iBaseRequestCallBack}, this, changeQuickRedirect, false, 3582, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The token is passed to NetUtil.appendParams together with the path instead of in a
        // parameter map. Flag 31 is what MySettingsPresenterImpl.requestSuccess matches before
        // parsing a MySettingsBean.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .getSettings(NetUtil.appendParams("account/query_setting", "token", token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 31));
    }

    @Override
    public Subscription updateSettings(String token, String id, String status, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, id, status, iBaseRequestCallBack}, this, changeQuickRedirect, false, 3583, new Class[]{String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("status", status);
        // Flag 32 marks this reply. The id and status strings are sent exactly as given.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .updateSettings(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 32));
    }

    @Override
    public Subscription destroyAccount(String token, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, iBaseRequestCallBack}, this, changeQuickRedirect, false, 3584, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // Flag 45 is matched in MySettingsPresenterImpl.requestSuccess to report the closed
        // account to the view.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .destroyAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 45));
    }
}

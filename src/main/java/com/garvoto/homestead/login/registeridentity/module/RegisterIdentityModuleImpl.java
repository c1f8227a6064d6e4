/*
 * Posts the invitation code and login token as form fields to the server's join_other call. The
 * result goes to a BaseSubscriber tagged with request code 11, which passes it on to the given
 * callback. The returned Subscription lets the caller cancel the request while it is still
 * pending.
 */
package com.garvoto.homestead.login.registeridentity.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterIdentityModuleImpl implements RegisterIdentityModule {
    public RegisterIdentityModuleImpl() {
    }

    @Override
    public Subscription inviteCode(String inviteCode, String token, IBaseRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        params.put("token", token);
        // The request runs on an IO thread and its result is delivered on the Android main thread,
        // so the callback can update views directly.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .join_other(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 11));
    }
}

/*
 * Sends the password change to the main-host API as a parameter map. The call runs on the io
 * scheduler, and the reply is delivered on the main thread to a BaseSubscriber tagged with flag
 * 33. A Robust patch may replace the method before any of this happens.
 */
package com.garvoto.homestead.mine.settings.updatepassword;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.Api;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModPasswordModuleImpl implements ModPasswordModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription updatePassword(String token, String oldPassword, String
            newPassword, String rePassword, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, oldPassword, newPassword, rePassword, iBaseRequestCallBack}, this, changeQuickRedirect, false, 3599, new Class[]{String.class, String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The keys token, old_password, new_password and re_password are the names the API
        // receives; the values go in unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        params.put("re_password", rePassword);
        // Flag 33 is the value ModPasswordPresenterImpl.requestSuccess checks before telling the
        // view to close.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .updatePassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 33));
    }
}

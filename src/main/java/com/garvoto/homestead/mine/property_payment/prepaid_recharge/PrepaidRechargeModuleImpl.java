/*
 * Fetches the prepay items for a community over HTTP and delivers the result to a callback on the
 * main thread.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrepaidRechargeModuleImpl implements PrepaidRechargeModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Subscription getPreStoredList(String communityId, IBaseRequestCallBack callback) {

        // If a patch is installed, it supplies the Subscription and the network call is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{communityId, callback}, this, changeQuickRedirect, false, 3553, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }

        // The path gets the current token and the community id appended as parameters.
        String url = NetUtil.appendParams("manage_cost/prepay_items",
                "token", AppUtils.getToken(),
                "community_id",communityId
        );

        // The call runs on an IO thread and is observed on the Android main thread, so the
        // callback can update views. BaseSubscriber tags the result with 62, the code that
        // PrepaidRechargeActivity switches on. The returned Subscription can be used to cancel the
        // request.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getPreStoredList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callback, 62));
    }
}

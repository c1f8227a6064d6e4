/*
 * Fetches the payment records over Retrofit and delivers them through the given callback. The
 * token is appended to the request path, and the network call runs on the I/O scheduler. Results
 * come back on the Android main thread, where BaseSubscriber passes them to the callback.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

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

public class PaymentRecordModuleImpl implements PaymentRecordModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription getPaymentRecord(IBaseRequestCallBack callBack) {
        // When a patch handles this method, its Subscription is returned in place of the request
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callBack}, this, changeQuickRedirect, false, 3537, new Class[]{IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }

        String url = NetUtil.appendParams("manage_cost/payment_voucher", "token", AppUtils.getToken());

        // Observing on the main thread lets the callback update views directly.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getPaymentRecord(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 64));
    }
}

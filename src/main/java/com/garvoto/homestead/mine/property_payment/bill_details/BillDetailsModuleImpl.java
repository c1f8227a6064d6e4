/*
 * Fetches one bill's details over HTTP. It builds the request path from the user's token and the
 * bill id, then runs the request on an IO thread. The result is delivered on the Android main
 * thread to the given callback through a BaseSubscriber.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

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

public class BillDetailsModuleImpl implements BillDetailsModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription getBillDetails(String  bill_id, IBaseRequestCallBack iBaseRequestCallBack) {
        if (PatchProxy.isSupport(new Object[]{bill_id,iBaseRequestCallBack},this,changeQuickRedirect,false,3488,new Class[]{String.class,IBaseRequestCallBack.class},Subscription.class)){
            return (Subscription)PatchProxy.accessDispatch(new Object[]{bill_id,iBaseRequestCallBack},this,changeQuickRedirect,false,3488,new Class[]{String.class,IBaseRequestCallBack.class},Subscription.class);
        }
        // The arguments after the path are name-value pairs: the token first, then bill_id.
        String url = NetUtil.appendParams("manage_cost/bill_detail","token", AppUtils.getToken(),"bill_id",bill_id);
        // observeOn the main thread lets the callback update views directly; unsubscribing the
        // returned Subscription stops delivery.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).
                getBillDetails(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 63));
    }
}

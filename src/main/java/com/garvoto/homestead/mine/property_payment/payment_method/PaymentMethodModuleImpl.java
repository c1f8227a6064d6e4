/*
 * Sends each payment request to the main host through Retrofit and the Api interface, as a map
 * that always includes the user's token. Each call runs on an io thread, delivers its result on
 * the Android main thread, and tags the callback with a fixed request code. The codes are 65 for a
 * prepaid recharge, 66 for a bill order and 67 for the QR-code request. PaymentMethodActivity
 * switches on these numbers, so they must stay in step with it.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentMethodModuleImpl implements PaymentMethodModule {

    @Override
    public Subscription submitPrepaidRecharge(String prepay_id, String estate_id, String pay_way, IBaseRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("prepay_id", prepay_id);
        map.put("estate_id", estate_id);
        map.put("pay_way", pay_way);
        // subscribeOn moves the network work off the main thread, and observeOn makes the callback
        // run on the main thread, where the activity touches views and starts screens.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).submitPrepaidRecharge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 65));
    }

    @Override
    public Subscription submitBillOrder(String bill_id, String pay_way, IBaseRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("bill_id", bill_id);
        map.put("pay_way", pay_way);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).submitBillOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 66));
    }

    @Override
    public Subscription postPayMoney(String order_number, IBaseRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        // The order number taken from a 65 or 66 reply is sent under the key order_number.
        map.put("order_number", order_number);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).postPayMoney(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 67));
    }

}

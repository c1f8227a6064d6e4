/*
 * Declares the three payment requests. Each takes a callback for the reply and returns the RxJava
 * Subscription of the started request, which a caller can use to unsubscribe.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface PaymentMethodModule {

    /**
     * 缴纳预存款
     */
    Subscription submitPrepaidRecharge(String prepay_id, String estate_id, String pay_way, IBaseRequestCallBack callBack);

    /**
     * 提交订单
     */
    Subscription submitBillOrder(String bill_id, String pay_way, IBaseRequestCallBack callBack);

    /**
     * 获取付款二维码
     */
    Subscription postPayMoney(String order_number, IBaseRequestCallBack callBack);

}

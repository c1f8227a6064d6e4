/*
 * Declares the payment actions the screen asks for. Unlike the module methods, these take no
 * callback, because the implementation passes itself as the callback.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface PaymentMethodPresenter extends IBasePresenter {

    /**
     * 缴纳预存款
     */
    void submitPrepaidRecharge(String prepay_id, String estate_id, String pay_way);

    /**
     * 提交订单
     */
    void submitBillOrder(String bill_id, String pay_way);

    /**
     * 获取付款二维码
     */
    void postPayMoney(String order_number);

}

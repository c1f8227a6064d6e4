/*
 * Starts the payment record request and returns its subscription for cancelling.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface PaymentRecordModule {
    Subscription getPaymentRecord(IBaseRequestCallBack callBack);
}

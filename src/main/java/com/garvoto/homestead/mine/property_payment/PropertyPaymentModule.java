/*
 * The two network requests of the property payment screen; each reports to the given callback and
 * returns its RxJava subscription.
 */
package com.garvoto.homestead.mine.property_payment;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface PropertyPaymentModule {

    Subscription getPayRecord(String estate_id, IBaseRequestCallBack callBack);

    Subscription getadvertisement(String type, IBaseRequestCallBack callBack);
}

/*
 * Declares fetching one bill's details, reporting to a callback and returning a cancellable
 * Subscription.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface BillDetailsModule {
    Subscription getBillDetails(String  bill_id,IBaseRequestCallBack iBaseRequestCallBack);
}

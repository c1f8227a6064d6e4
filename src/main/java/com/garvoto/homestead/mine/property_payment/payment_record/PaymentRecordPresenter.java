/*
 * Presenter contract with one call that starts loading the payment records.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface PaymentRecordPresenter extends IBasePresenter {
    void getPaymentRecord();
}

/*
 * Callbacks that a payment-record screen implements to receive request results, each tagged with
 * the request code in what.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface PaymentRecordView extends IBaseView {
    void requestSuccess(BaseBean bean, int what);

    void requestError(BaseBean bean, int what);

    void requestError(String errorMsg, int what);
}

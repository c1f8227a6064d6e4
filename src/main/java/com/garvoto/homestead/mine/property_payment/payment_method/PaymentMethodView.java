/*
 * These are the callbacks the presenter forwards request results to. There is one success call and
 * two error calls, one taking the reply bean and one a message, and each carries the request code.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface PaymentMethodView extends IBaseView {

    void requestSuccess(BaseBean bean, int requestCode);

    void requestError(BaseBean bean, int requestCode);

    void requestError(String error, int requestCode);

}

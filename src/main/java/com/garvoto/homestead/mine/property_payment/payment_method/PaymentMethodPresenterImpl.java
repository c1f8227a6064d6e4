/*
 * Passes each payment action to a PaymentMethodModuleImpl, with itself as the callback. Every
 * success or error, with its request code, goes first to the base presenter and then to the view,
 * so the activity sees the same codes the module assigned.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;

public class PaymentMethodPresenterImpl extends BasePresenterImpl<PaymentMethodView> implements PaymentMethodPresenter {

    private PaymentMethodModule module;

    public PaymentMethodPresenterImpl(PaymentMethodView view) {
        super(view);
        // One module is created per presenter, in its constructor.
        module = new PaymentMethodModuleImpl();
    }

    @Override
    public void submitPrepaidRecharge(String prepay_id, String estate_id, String pay_way) {
        module.submitPrepaidRecharge(prepay_id, estate_id, pay_way, this);
    }

    @Override
    public void submitBillOrder(String bill_id, String pay_way) {
        module.submitBillOrder(bill_id, pay_way, this);
    }

    @Override
    public void postPayMoney(String order_number) {
        module.postPayMoney(order_number, this);
    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        // The base handling runs before the view is told.
        super.requestSuccess(bean, requestCode);
        view.requestSuccess(bean, requestCode);
    }

    @Override
    public void requestError(BaseBean bean, int requestCode) {
        super.requestError(bean, requestCode);
        view.requestError(bean, requestCode);
    }

    @Override
    public void requestError(String error, int requestCode) {
        super.requestError(error, requestCode);
        view.requestError(error, requestCode);
    }

}

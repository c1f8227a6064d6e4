/*
 * Connects a payment-record view to its data module. getPaymentRecord hands the request to a
 * PaymentRecordModuleImpl and passes this presenter as the callback. Each of the three result
 * methods lets the base presenter handle the outcome first, then passes the same bean or message
 * and the same request code on to the view.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PaymentRecordPresenterImpl extends BasePresenterImpl<PaymentRecordView> implements PaymentRecordPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PaymentRecordModule module;
    /**
     * The module is created here, so every instance of this presenter uses
     * PaymentRecordModuleImpl, and results are sent to the inherited view field.
     */
    public PaymentRecordPresenterImpl(PaymentRecordView view) {
        super(view);
        this.module=new PaymentRecordModuleImpl();
    }

    @Override
    public void getPaymentRecord() {
        // When a patch is installed in changeQuickRedirect, the proxy runs the patch instead and
        // isSupported makes the method return without running its body; every method here opens
        // with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        module.getPaymentRecord(this);
    }

    @Override
    public void requestSuccess(BaseBean bean, int what) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(what)}, this, changeQuickRedirect, false, 3539, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base presenter handles the result before the view does, so the view always receives
        // it after that handling.
        super.requestSuccess(bean, what);
        view.requestSuccess(bean,what);
    }

    @Override
    public void requestError(BaseBean bean, int what) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(what)}, this, changeQuickRedirect, false, 3540, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(bean, what);
        view.requestError(bean,what);
    }

    @Override
    public void requestError(String errorMsg, int what) {
        if (PatchProxy.proxy(new Object[]{errorMsg, new Integer(what)}, this, changeQuickRedirect, false, 3541, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(errorMsg, what);
        view.requestError(errorMsg,what);
    }
}

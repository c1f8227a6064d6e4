/*
 * Sits between the prepaid recharge view and PrepaidRechargeModuleImpl. getPreStoredList forwards
 * the community id and passes this presenter as the callback. Each result method lets the base
 * presenter handle the outcome first, then passes the same bean or message and request code to the
 * view.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrepaidRechargePresenterImpl extends BasePresenterImpl<PrepaidRechargeView> implements PrepaidRechargePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PrepaidRechargeModule module;
    public PrepaidRechargePresenterImpl(PrepaidRechargeView view) {
        super(view);
        this.module=new PrepaidRechargeModuleImpl();
    }

    @Override
    public void getPreStoredList(String communityId) {
        // If a patch is installed in changeQuickRedirect, the proxy runs it and this body is
        // skipped; every method here opens with the same guard.
        if (PatchProxy.proxy(new Object[]{communityId}, this, changeQuickRedirect, false, 3554, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Because the presenter passes itself as the callback, responses return through
        // requestSuccess and requestError below.
        module.getPreStoredList(communityId,this);
    }

    @Override
    public void requestSuccess(BaseBean bean, int what) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(what)}, this, changeQuickRedirect, false, 3555, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestSuccess(bean, what);
        // The view's requestSuccess acts only on code 62, so a response carrying any other code
        // reaches it and is ignored there.
        view.requestSuccess(bean,what);
    }

    @Override
    public void requestError(BaseBean bean, int what) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(what)}, this, changeQuickRedirect, false, 3556, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(bean, what);
        // Both kinds of error, a bean or a message, go through the base class first and then reach
        // the view with their original code.
        view.requestError(bean,what);
    }

    @Override
    public void requestError(String errorMsg, int what) {
        if (PatchProxy.proxy(new Object[]{errorMsg, new Integer(what)}, this, changeQuickRedirect, false, 3557, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(errorMsg, what);
        view.requestError(errorMsg,what);
    }
}

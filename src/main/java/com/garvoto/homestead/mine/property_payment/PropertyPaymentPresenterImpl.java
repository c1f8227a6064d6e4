/*
 * Sits between the screen and the network module: getPayRecord and getAdvertisement forward to
 * PropertyPaymentModuleImpl with this presenter as the callback. A successful response goes
 * through the base presenter and then to the view's requestSuccess with the same flag. Errors go
 * only to the base presenter, so the view's error methods are not called from here. Each request
 * and callback method first lets a patch in changeQuickRedirect take over.
 */
package com.garvoto.homestead.mine.property_payment;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PropertyPaymentPresenterImpl extends BasePresenterImpl<PropertyPaymentView> implements PropertyPaymentPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor, so every presenter has its own module.
     */
    private PropertyPaymentModule module;

    public PropertyPaymentPresenterImpl(PropertyPaymentView iBaseView) {
        super(iBaseView);
        module = new PropertyPaymentModuleImpl();
    }

    @Override
    public void getPayRecord(String estate_id) {
        if (PatchProxy.isSupport(new Object[]{estate_id}, this, changeQuickRedirect, false, 3473, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{estate_id}, this, changeQuickRedirect, false, 3473, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Passing this as the callback brings the response back to requestSuccess or requestError
        // below.
        module.getPayRecord(estate_id, this);
    }

    @Override
    public void getAdvertisement(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 3474, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect, false, 3474, new Class[]{String.class}, Void.TYPE);
            return;
        }
        module.getadvertisement(type, this);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int flag) {
        if (PatchProxy.isSupport(new Object[]{baseBean, flag}, this, changeQuickRedirect, false, 3475, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseBean, new Integer(flag)}, this, changeQuickRedirect, false, 3475, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base handling runs first, then the view gets the response with its flag unchanged,
        // e.g. 61 for bills.
        super.requestSuccess(baseBean, flag);
        view.requestSuccess(baseBean, flag);
    }

    @Override
    public void requestError(String error_msg, int flag) {
        if (PatchProxy.isSupport(new Object[]{error_msg, new Integer(flag)}, this, changeQuickRedirect, false, 3476, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{error_msg, new Integer(flag)}, this, changeQuickRedirect, false, 3476, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.requestError(error_msg, flag);
    }

    @Override
    public void requestError(BaseBean baseBean, int flag) {
        if (PatchProxy.isSupport(new Object[]{baseBean, new Integer(flag)}, this, changeQuickRedirect, false, 3477, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseBean, new Integer(flag)}, this, changeQuickRedirect, false, 3477, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.requestError(baseBean, flag);
    }
}

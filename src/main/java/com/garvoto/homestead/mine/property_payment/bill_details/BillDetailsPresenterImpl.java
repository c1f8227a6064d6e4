/*
 * Sits between the bill-details screen and its data source. getBillDetails hands the bill id to a
 * BillDetailsModuleImpl, with this presenter as the callback. Each callback method first runs the
 * base presenter's handling and then passes the same arguments on to the view given to the
 * constructor.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BillDetailsPresenterImpl extends BasePresenterImpl<BillDetailsView> implements BillDetailsPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each presenter instance creates and owns its own module.
     */
    private BillDetailsModule module = new BillDetailsModuleImpl();

    public BillDetailsPresenterImpl(BillDetailsView view) {
        super(view);
    }

    @Override
    public void getBillDetails(String  bill_id) {
        if (PatchProxy.isSupport(new Object[]{bill_id},this,changeQuickRedirect,false,3489,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{bill_id},this,changeQuickRedirect,false,3489,new Class[]{String.class},Void.TYPE);
            return;
        }
        // Passing this presenter as the callback makes the three request methods below receive the
        // outcome.
        module.getBillDetails(bill_id,this);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int tag) {
        if (PatchProxy.isSupport(new Object[]{baseBean,tag},this,changeQuickRedirect,false,3490,new Class[]{BaseBean.class,int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{baseBean,tag},this,changeQuickRedirect,false,3490,new Class[]{BaseBean.class,int.class},Void.TYPE);
            return;
        }
        // The base handling runs first, then the view receives the same bean and tag.
        super.requestSuccess(baseBean, tag);
        view.requestSuccess(baseBean, tag);
    }

    @Override
    public void requestError(BaseBean baseBean, int tag) {
        if (PatchProxy.isSupport(new Object[]{baseBean,tag},this,changeQuickRedirect,false,3491,new Class[]{BaseBean.class,int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{baseBean,tag},this,changeQuickRedirect,false,3491,new Class[]{BaseBean.class,int.class},Void.TYPE);
            return;
        }
        super.requestError(baseBean, tag);
        view.requestError(baseBean, tag);
    }

    @Override
    public void requestError(String msg, int tag) {
        if (PatchProxy.isSupport(new Object[]{msg,tag},this,changeQuickRedirect,false,3492,new Class[]{String.class,int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{msg,tag},this,changeQuickRedirect,false,3492,new Class[]{String.class,int.class},Void.TYPE);
            return;
        }
        super.requestError(msg, tag);
        // The view receives the message and tag unchanged, after the base presenter has handled
        // them.
        view.requestError(msg, tag);
    }
}

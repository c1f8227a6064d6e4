/*
 * Connects a MyInformationView to MyInformationModuleImpl. Actions from the view go to the module,
 * with the presenter itself as the request callback. Success and error results come back to this
 * object and are relayed to the view. Each relay first runs BasePresenterImpl's handling and then
 * forwards only if the view reference is non-null. Every method starts with a Robust patch check.
 */
package com.garvoto.homestead.mine.information.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.mine.information.module.MyInformationModule;
import com.garvoto.homestead.mine.information.module.MyInformationModuleImpl;
import com.garvoto.homestead.mine.information.view.MyInformationView;

import java.io.File;
import java.util.List;

public class MyInformationPresenterImpl extends BasePresenterImpl<MyInformationView> implements MyInformationPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MyInformationModule module;

    public MyInformationPresenterImpl(MyInformationView view) {
        super(view);
        // The module is created here rather than injected, so each presenter owns its own module
        // instance.
        module = new MyInformationModuleImpl();
    }

    @Override
    public void updateProfile(String token, String nickname, String realname, String birth_date, String signature, String sex, String head_photo) {
        if (PatchProxy.proxy(new Object[]{token, nickname, realname, birth_date, signature, sex, head_photo}, this, changeQuickRedirect, false, 3349, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter passes itself as the IBaseRequestCallBack, so results reach its callback
        // methods below. The returned Subscription is discarded, so this presenter keeps no handle
        // to cancel the request.
        module.updateProfile(token, nickname, realname, birth_date, signature, sex, head_photo, this);
    }

    @Override
    public void uploadImages(List<File> files) {
        if (PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 3350, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same callback object as updateProfile, so both requests report through the same
        // three methods below.
        module.uploadImages(files, this);
    }

    @Override
    public void requestError(String exceptionMsg, int httpCode) {
        if (PatchProxy.proxy(new Object[]{exceptionMsg, new Integer(httpCode)}, this, changeQuickRedirect, false, 3351, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the error before the view hears of it.
        super.requestError(exceptionMsg, httpCode);
        // If the presenter no longer holds a view, the relay is skipped instead of throwing.
        if (view != null) {
            view.requestError(exceptionMsg, httpCode);
        }
    }

    @Override
    public void requestError(BaseBean bean, int httpCode) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(httpCode)}, this, changeQuickRedirect, false, 3352, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same order as the message variant: base handling first, then the relay if a view is
        // held.
        super.requestError(bean, httpCode);
        if (view != null) {
            view.requestError(bean, httpCode);
        }
    }

    @Override
    public void requestSuccess(BaseBean bean, int httpCode) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(httpCode)}, this, changeQuickRedirect, false, 3353, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs before the view gets the success, and the request code is passed
        // through unchanged.
        super.requestSuccess(bean, httpCode);
        if (view != null) {
            view.requestSuccess(bean, httpCode);
        }
    }

}

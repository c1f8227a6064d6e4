/*
 * Presenter that forwards check-code actions to a CheckCodeModuleImpl, passing itself as the
 * callback. It relays each result to the attached view after the base class has handled it, and
 * the module's flags pass through unchanged.
 */
package com.garvoto.homestead.login.checkcode.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.login.checkcode.module.CheckCodeModule;
import com.garvoto.homestead.login.checkcode.module.CheckCodeModuleImpl;
import com.garvoto.homestead.login.checkcode.view.CheckCodeView;

public class CheckCodePresenterImpl extends BasePresenterImpl<CheckCodeView> implements CheckCodePresenter {

    private CheckCodeModule module;

    public CheckCodePresenterImpl(CheckCodeView view) {
        super(view);
        // Each presenter creates and owns its own module instance.
        module = new CheckCodeModuleImpl();
    }


    @Override
    public void sendCheckCode(String phone) {
        // The returned Subscription is not kept here.
        module.sendCheckCode(phone, this);
    }


    @Override
    public void verifyCode(String phone, String code) {
        module.verifyCode(phone, code, this);
    }


    @Override
    public void checkCodeLogin(String phone, String code) {
        module.checkCodeLogin(phone, code, this);
    }


    @Override
    public void requestError(String error_msg, int flag) {
        super.requestError(error_msg, flag);
        // The view is skipped when it is null, but the base handler has already run by then.
        if (view != null) {
            view.requestError(error_msg, flag);
        }
    }


    @Override
    public void requestError(BaseBean baseBean, int flag) {
        super.requestError(baseBean, flag);
        if (view != null) {
            view.requestError(baseBean, flag);
        }
    }


    @Override
    public void requestSuccess(BaseBean model, int flag) {
        super.requestSuccess(model, flag);
        if (view != null) {
            view.requestSuccess(model, flag);
        }
    }
}

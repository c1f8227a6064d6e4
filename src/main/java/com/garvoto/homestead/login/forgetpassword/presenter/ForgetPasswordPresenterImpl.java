/*
 * Forwards each forgot-password call from the screen to a ForgetPasswordModuleImpl, passing the
 * presenter itself as the callback so the module's results come back through the requestError and
 * requestSuccess overrides. Each override first runs the BasePresenterImpl handling, then relays
 * the same arguments to the view when one is held. The requestCode passed through lets the view
 * tell which of the three requests finished.
 */
package com.garvoto.homestead.login.forgetpassword.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.login.forgetpassword.module.ForgetPasswordModule;
import com.garvoto.homestead.login.forgetpassword.module.ForgetPasswordModuleImpl;
import com.garvoto.homestead.login.forgetpassword.view.ForgetPasswordView;

public class ForgetPasswordPresenterImpl extends BasePresenterImpl<ForgetPasswordView> implements ForgetPasswordPresenter {

    private ForgetPasswordModule module;

    public ForgetPasswordPresenterImpl(ForgetPasswordView view) {
        super(view);
        // The module is built here rather than passed in, so every presenter owns its own
        // ForgetPasswordModuleImpl.
        module = new ForgetPasswordModuleImpl();
    }

    @Override
    public void verify_phone(String phone, String code) {
        module.verify_phone(phone, code, this);
    }


    @Override
    public void sendCheckCode(String phone) {
        module.sendCheckCode(phone, this);
    }

    @Override
    public void checkCodeFindPwd(String phone, String code, String password, String confirmPassword) {
        module.checkCodeFindPwd(phone, code, password, confirmPassword, this);
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);
        // Skipped when view is null; the base handling above has still run.
        if (view != null) {
            view.requestError(errorMsg, requestCode);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if (view != null) {
            view.requestError(baseBean, requestCode);
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        if (view != null) {
            view.requestSuccess(baseBean, requestCode);
        }
    }
}

/*
 * Sends phone verification to a register module, with itself as the callback, and relays the
 * module's errors and bean successes to the register view. Each handler runs the base version
 * first and skips the view when it is null.
 */
package com.garvoto.homestead.login.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.login.module.RegisterModule;
import com.garvoto.homestead.login.module.RegisterModuleImpl;
import com.garvoto.homestead.login.view.RegisterView;

public class RegisterPresenterImpl extends BasePresenterImpl<RegisterView> implements RegisterPresenter {
    private RegisterModule module;

    public RegisterPresenterImpl(RegisterView view) {
        super(view);
        module=new RegisterModuleImpl();
    }

    @Override
    public void verify_phone(String phone, String verifyCode) {
        // The Subscription returned by the module is not kept here, so this presenter holds
        // nothing it could later unsubscribe.
        module.verify_phone(phone,verifyCode,this);
    }

    @Override
    public void requestError(String message, int requestType) {
        super.requestError(message, requestType);
        if(view!=null){
            view.requestError(message, requestType);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestType) {
        super.requestError(baseBean, requestType);
        if(view!=null){
            view.requestError(baseBean, requestType);
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestType) {
        // Only the BaseBean success is overridden, so a JSON success is not forwarded to the view
        // by this class.
        super.requestSuccess(baseBean, requestType);
        if(view!=null){
            view.requestSuccess(baseBean, requestType);
        }
    }
}

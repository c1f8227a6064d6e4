/*
 * Connects the register-identity view to RegisterIdentityModuleImpl. inviteCode hands the user
 * name and phone token to the module, with this presenter as the callback. The module's result
 * comes back through requestSuccess or one of the two requestError overloads. Each callback first
 * runs the base presenter's handling, then reaches the view only for request type 11 while a view
 * is set.
 */
package com.garvoto.homestead.login.registeridentity.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;
import com.garvoto.homestead.login.registeridentity.module.RegisterIdentityModule;
import com.garvoto.homestead.login.registeridentity.module.RegisterIdentityModuleImpl;
import com.garvoto.homestead.login.registeridentity.view.RegisterIdentityView;

public class RegisterIdentityPresenterImpl extends BasePresenterImpl <RegisterIdentityView> implements RegisterIdentityPresenter {
    RegisterIdentityModule module = new RegisterIdentityModuleImpl();

    public RegisterIdentityPresenterImpl(RegisterIdentityView mView) {
        super(mView);
    }
    @Override
    public void inviteCode(String userName, String phoneToken) {
        // This presenter is the callback, so the module's reply returns to the overrides below
        // rather than to the caller.
        module.inviteCode(userName,phoneToken,this);
    }
    @Override
    public void requestSuccess(JsonObject jsonObject, int type) {
        super.requestSuccess(jsonObject, type);
        // Replies tagged with any other type stop after the base handling, and a null view also
        // gets nothing.
        if (type == 11 && view != null) {
            view.requestSuccess(jsonObject, type);
        }
    }
    @Override
    public void requestError(String error, int type) {
        super.requestError(error, type);
        if (type == 11 && view != null) {
            // A plain error message goes to requestErrorString, while a BaseBean error goes to the
            // view's requestError.
            view.requestErrorString(error, type);
        }
    }
    @Override
    public void requestError(BaseBean error, int type) {
        super.requestError(error, type);
        if (type == 11 && view != null) {
            view.requestError(error, type);
        }
    }

}

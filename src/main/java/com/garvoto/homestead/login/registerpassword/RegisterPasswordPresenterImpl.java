/*
 * Forwards the password screen's three actions to RegisterPasswordModuleImpl with itself as the
 * callback. After the base presenter's handling, it relays every result of any type to the view,
 * which tells results apart by the type tag the module set.
 */
package com.garvoto.homestead.login.registerpassword;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;

public class RegisterPasswordPresenterImpl extends BasePresenterImpl<RegisterPasswordView> implements RegisterPasswordPresenter {
    private RegisterPasswordModule module;
    public RegisterPasswordPresenterImpl(RegisterPasswordView mView) {
        super(mView);
        module = new RegisterPasswordModuleImpl();
    }
    @Override
    public void register(String phone, String phone_token, String pwd) {
        module.register(phone, phone_token, pwd, this);
    }
    @Override
    public void queryProperty(String phone, String token) {
        module.queryProperty(phone, token, this);
    }
    @Override
    public void joinHouse(String estate_no, String token) {
        // The module takes the token first, so the arguments are reordered here.
        module.joinHouse(token, estate_no, this);
    }
    @Override
    public void requestError(String error, int type) {
        super.requestError(error, type);
        // Nothing is filtered by type here, unlike in the register-identity presenter, and a null
        // view simply drops the result.
        if (view != null) {
            view.requestError(error, type);
        }
    }
    @Override
    public void requestError(BaseBean error, int type) {
        super.requestError(error, type);
        if (view != null) {
            view.requestError(error, type);
        }
    }
    @Override
    public void requestSuccess(JsonObject jsonObject, int type) {
        super.requestSuccess(jsonObject, type);
        if (view != null) {
            view.requestSuccess(jsonObject, type);
        }
    }
}

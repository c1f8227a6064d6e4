/*
 * Passes the login screen's requests to a login module, with itself as the callback, and then
 * relays the results to the view. Each override calls the base handler first and forwards to the
 * view only while it is non-null.
 */
package com.garvoto.homestead.login.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;
import com.garvoto.homestead.login.module.LoginModule;
import com.garvoto.homestead.login.module.LoginModuleImpl;
import com.garvoto.homestead.login.view.LoginView;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    private LoginModule module;

    public LoginPresenterImpl(LoginView view) {
        super(view);
        module = new LoginModuleImpl();
    }

    @Override
    public void login(String phone, String password, String verifyCode) {
        module.login(phone,password,verifyCode,this);
    }

    @Override
    public void wxLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum) {
        module.wxLogin(oauthKey,avatar,nickName,superiorPhoneNum,this);
    }

    @Override
    public void qqLogin(String oauthKey, String avatar, String nickName, String superiorPhoneNum) {
        module.qqLogin(oauthKey,avatar,nickName,superiorPhoneNum,this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestType) {
        super.requestSuccess(jsonObject, requestType);
        // Only phone login, request type 10, reaches the view as JSON. A JSON success for WeChat
        // (55) or QQ (54) runs the base handler and stops here.
        if(requestType==10){
            if(view!=null){
                view.requestSuccess(jsonObject, requestType);
            }
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestType) {
        super.requestSuccess(baseBean, requestType);
        // Bean successes are forwarded for every request type, unlike the JSON path above.
        if(view!=null){
            view.requestSuccess(baseBean, requestType);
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
    public void requestError(String message, int requestType) {
        super.requestError(message, requestType);
        if(view!=null){
            // String errors go to requestErrorString, a view method separate from the bean-based
            // requestError.
            view.requestErrorString(message, requestType);
        }
    }
}

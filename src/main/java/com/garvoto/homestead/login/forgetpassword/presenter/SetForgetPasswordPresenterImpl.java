/*
 * Relays the set-password step to a SetForgetPasswordModuleImpl, handing the presenter in as the
 * callback for the result. The three result methods each call the BasePresenterImpl version first
 * and then pass the same message or bean and requestCode on to the view, skipping the view when it
 * is null.
 */
package com.garvoto.homestead.login.forgetpassword.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.login.forgetpassword.module.SetForgetPasswordModule;
import com.garvoto.homestead.login.forgetpassword.module.SetForgetPasswordModuleImpl;
import com.garvoto.homestead.login.forgetpassword.view.SetForgetPasswordView;

public class SetForgetPasswordPresenterImpl extends BasePresenterImpl<SetForgetPasswordView> implements SetForgetPasswordPresenter {
    private SetForgetPasswordModule module;

    public SetForgetPasswordPresenterImpl(SetForgetPasswordView view) {
        super(view);
        module = new SetForgetPasswordModuleImpl();
    }

    @Override
    public void forget_password(String phone, String code, String password) {
        // The method returns nothing, so the outcome arrives later through the request methods
        // below.
        module.forget_password(phone,code,password,this);
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);
        if(view!=null){
            view.requestError(errorMsg,requestCode);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if(view!=null){
            view.requestError(baseBean,requestCode);
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        // The base class runs before the view, so its work is done even when no view is held.
        super.requestSuccess(baseBean, requestCode);
        if(view!=null){
            view.requestSuccess(baseBean,requestCode);
        }
    }
}

/*
 * Lists the callbacks the register-identity presenter uses to pass success data and both kinds of
 * request error to its screen.
 */
package com.garvoto.homestead.login.registeridentity.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

public interface RegisterIdentityView extends IBaseView {
    void requestError(BaseBean baseBean, int type);
    void requestErrorString(String error, int type);
    void requestSuccess(JsonObject jsonObject, int type);

}

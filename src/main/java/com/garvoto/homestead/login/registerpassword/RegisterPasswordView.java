package com.garvoto.homestead.login.registerpassword;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

/**
 * Password step of registering; type tells which request produced the result.
 */
public interface RegisterPasswordView extends IBaseView {

    void requestError(String error, int type);

    void requestError(BaseBean bean, int type);

    void requestSuccess(JsonObject jsonObject, int type);
}

/*
 * Result callbacks of the login screens: a failure arrives as a bean or a message string, a
 * success as a bean or raw JSON, each with requestCode.
 */
package com.garvoto.homestead.login.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

/**
 * Login screens; requestCode tells which login request produced the result.
 */
public interface LoginView extends IBaseView {

    void requestError(BaseBean baseBean, int requestCode);

    void requestErrorString(String errorMsg, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);

    void requestSuccess(JsonObject jsonObject, int requestCode);
}

/*
 * Callbacks the launcher screen gets from its presenter: a failure as a message or a response
 * bean, or a success as raw JSON, each tagged with its request type.
 */
package com.garvoto.homestead.login.launcher.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

public interface LauncherView extends IBaseView {
    void requestError(String errMsg, int requestType);

    void requestError(BaseBean baseBean, int requestType);

    void requestSuccess(JsonObject jsonObject, int requestType);
}

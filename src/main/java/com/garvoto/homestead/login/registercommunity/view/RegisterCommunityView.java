/*
 * Callbacks that report request results back to the screen: a failure arrives as a text message or
 * a BaseBean, a success as raw JSON, each with its request code.
 */
package com.garvoto.homestead.login.registercommunity.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

public interface RegisterCommunityView extends IBaseView {
    void requestError(String message, int requestCode);

    void requestSuccess(JsonObject jsonObject, int requestCode);

    void requestError(BaseBean bean, int requestCode);
}

/*
 * These are the same callbacks as in RegisterCommunityView: a failure comes as a message or a
 * BaseBean, a success as a JSON object, each tagged with its request code.
 */
package com.garvoto.homestead.login.registercommunity.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

public interface RegisterInformationView extends IBaseView {

    void requestError(String message, int requestCode);
    void requestSuccess(JsonObject jsonObject, int requestCode);
    void requestError(BaseBean bean, int requestCode);
}

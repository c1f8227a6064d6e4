/*
 * Callbacks the settings presenter drives on the main thread: one per successful reply, plus
 * onError carrying the failure text and the request's flag.
 */
package com.garvoto.homestead.mine.settings;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface MySettingsView extends IBaseView {
    void getSettingsSuccess(MySettingsBean mySettingsBean);

    void updateSettingsSuccess(MySettingsBean mySettingsBean);

    void destroyAccountSuccess(BaseBean baseBean);

    void onError(String error, int requestType);

}

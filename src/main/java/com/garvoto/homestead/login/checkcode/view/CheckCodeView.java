/*
 * Callbacks the check-code flow delivers to its screen. The flag identifies which request a
 * success or error belongs to and carries the module's flag values.
 */
package com.garvoto.homestead.login.checkcode.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface CheckCodeView extends IBaseView {

    void requestError(BaseBean baseBean, int flag);

    void requestError(String error_msg, int flag);

    void requestSuccess(BaseBean model, int flag);

}

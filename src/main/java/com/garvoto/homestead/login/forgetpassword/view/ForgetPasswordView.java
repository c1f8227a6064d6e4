/*
 * Receives results for the phone and code step: failures as text or a bean, success as a bean,
 * each tagged by requestCode.
 */
package com.garvoto.homestead.login.forgetpassword.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

/**
 * 找回或修改密码,第一部分的View接口
 */
public interface ForgetPasswordView extends IBaseView {
    void requestError(String errorMsg, int requestCode);

    void requestError(BaseBean baseBean, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);
}

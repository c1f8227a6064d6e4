/*
 * Receives the set-password result: failures as text or a bean, success as a bean, each tagged by
 * the requestCode.
 */
package com.garvoto.homestead.login.forgetpassword.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

/**
 * 忘记密码或修改密码的View接口
 */
public interface SetForgetPasswordView extends IBaseView {
    void requestError(String errorMsg, int requestCode);

    void requestError(BaseBean baseBean, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);
}

/*
 * Result callbacks: a failure arrives as a message string or a bean, a success only as a bean,
 * each with requestCode.
 */
package com.garvoto.homestead.login.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

/**
 * Phone verification step of registering.
 */
public interface RegisterView extends IBaseView {

    void requestError(String errorMsg, int requestCode);

    void requestError(BaseBean baseBean, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);
}

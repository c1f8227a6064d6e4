/*
 * Declares the result callbacks a profile screen receives: an error carrying a bean, an error
 * carrying a message, and a success, each with a request code.
 */
package com.garvoto.homestead.mine.information.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface MyInformationView extends IBaseView {
    void requestError(BaseBean bean, int HttpCode);

    void requestError(String exceptionMsg, int HttpCode);

    void requestSuccess(BaseBean bean, int HttpCode);
}

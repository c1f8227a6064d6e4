package com.garvoto.homestead.login.property.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface ChoosePropertyView extends IBaseView {
    /**
     * Error overload that takes the parsed response object; flag is the event id the request was
     * started with.
     */
    void requestError(BaseBean errorObj, int flag);

    /**
     * 错误请求
     *
     * @param error
     * @param flag
     */
    void requestError(String error, int flag);

    /**
     * 成功请求
     *
     * @param bean
     * @param flag
     */
    void requestSuccess(BaseBean bean, int flag);
}

/*
 * Declares the success and failure callbacks a view receives, each tagged with an integer request
 * id.
 */
package com.garvoto.homestead.mine.car_manager.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface CarManagerView extends IBaseView {
    void requestSuccess(BaseBean baseBean, int id);
    void requestError(String msg, int id);
    void requestError(BaseBean baseBean, int id);
}

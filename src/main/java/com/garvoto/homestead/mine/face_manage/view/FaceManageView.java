/*
 * Receives presenter results keyed by request code: an error as a message or as a bean, and a
 * success as a bean.
 */
package com.garvoto.homestead.mine.face_manage.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface FaceManageView extends IBaseView {

    void requestError(String msg, int requestCode);
    void requestError(BaseBean bean, int requestCode);
    void requestSuccess(BaseBean bean, int requestCode);

}

/*
 * Receives request outcomes, each carrying the request code of the call it answers.
 */
package com.garvoto.homestead.mine.person_manage.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface PersonManageView extends IBaseView{
    void requestError(String msg, int requestCode);

    void requestError(BaseBean baseBean, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);
}

/*
 * Callbacks through which the presenter hands request results to the screen, with the flag telling
 * which request each belongs to.
 */
package com.garvoto.homestead.mine.property_payment;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface PropertyPaymentView extends IBaseView {

    void requestSuccess(BaseBean baseBean, int flag);

    void requestError(BaseBean baseBean, int flag);

    void requestError(String error_msg, int flag);

}

/*
 * Callbacks the screen receives for a bill-details request: success, an error bean or an error
 * message, each with its tag.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface BillDetailsView extends IBaseView {
    void requestSuccess(BaseBean baseBean, int tag);

    void requestError(BaseBean baseBean, int tag);

    void requestError(String msg, int tag);
}

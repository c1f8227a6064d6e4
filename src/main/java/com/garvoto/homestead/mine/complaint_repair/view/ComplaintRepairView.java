/*
 * Callbacks a complaint-and-repair screen implements to get failures, as a message or a bean, and
 * successes, each tagged with a request code.
 */
package com.garvoto.homestead.mine.complaint_repair.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface ComplaintRepairView extends IBaseView {

    void requestError(String errorMsg, int requestCode);

    void requestError(BaseBean baseBean, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);
}

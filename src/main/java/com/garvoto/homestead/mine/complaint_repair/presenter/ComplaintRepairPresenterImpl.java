/*
 * Forwards each request unchanged to a ComplaintRepairModuleImpl and passes itself as the
 * callback. When the module reports back, each result method first runs the base class handling,
 * then relays the same arguments to the view. Success and both kinds of failure travel the same
 * way, so the view tells responses apart only by requestCode.
 */
package com.garvoto.homestead.mine.complaint_repair.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.mine.complaint_repair.module.ComplaintRepairModule;
import com.garvoto.homestead.mine.complaint_repair.module.ComplaintRepairModuleImpl;
import com.garvoto.homestead.mine.complaint_repair.view.ComplaintRepairView;

public class ComplaintRepairPresenterImpl extends BasePresenterImpl<ComplaintRepairView>
        implements ComplaintRepairPresenter {

    /**
     * Created once with the presenter and never reassigned, so every request from this presenter
     * goes through the same module instance.
     */
    private ComplaintRepairModule module = new ComplaintRepairModuleImpl();

    public ComplaintRepairPresenterImpl(ComplaintRepairView view) {
        super(view);
    }

    @Override
    public void queryComplaintRepair(String token, String type, int page, int pageSize) {
        // Passing this as the listener routes the module's response back into the requestError and
        // requestSuccess overrides below.
        module.queryComplaintRepair(token, type, page, pageSize, this);
    }

    @Override
    public void queryComplaintRepairDetails(String token, String repairId) {
        module.queryComplaintRepairDetails(token, repairId, this);
    }

    @Override
    public void submitComment(String token, String repairId, int isInterRank, int eorrNum, int intevalDays, String comment) {
        module.submitComment(token, repairId, isInterRank, eorrNum, intevalDays, comment, this);
    }


    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);
        // If the view field is null when a response arrives, the relay is skipped rather than
        // throwing, while the base handling above still runs.
        if (view != null) {
            view.requestError(errorMsg, requestCode);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if (view != null) {
            view.requestError(baseBean, requestCode);
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        if (view != null) {
            view.requestSuccess(baseBean, requestCode);
        }
    }
}

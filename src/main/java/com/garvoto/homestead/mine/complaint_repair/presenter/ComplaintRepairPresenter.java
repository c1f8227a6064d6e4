/*
 * Declares the requests a complaint-and-repair screen can make: a paged list query by type, a
 * single-record detail query and a comment submission.
 */
package com.garvoto.homestead.mine.complaint_repair.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface ComplaintRepairPresenter extends IBasePresenter {

    void queryComplaintRepair(String token, String type, int page, int pageSize);

    void queryComplaintRepairDetails(String token, String repairId);

    void submitComment(String token, String repairId, int isInterRank, int eorrNum, int intevalDays, String comment);
}

/*
 * Defines the complaint and repair network calls: a paged list by type, one record's details by
 * number, and a rating of three star scores plus text. Each call reports through the given
 * callback and returns an Rx Subscription the caller can cancel.
 */
package com.garvoto.homestead.mine.complaint_repair.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface ComplaintRepairModule {

    Subscription queryComplaintRepair(String token, String type, int page, int pageSize,
                               IBaseRequestCallBack iBaseRequestCallBack);

    Subscription queryComplaintRepairDetails(String token, String number, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription submitComment(String token, String number, int speedStar, int serviceStar, int attitudeStar,
                               String content, IBaseRequestCallBack iBaseRequestCallBack);

}

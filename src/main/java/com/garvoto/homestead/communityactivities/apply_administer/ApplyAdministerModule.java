package com.garvoto.homestead.communityactivities.apply_administer;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * Sends one admin application; the reply arrives through requestCallBack, not through the returned
 * Subscription.
 */
public interface ApplyAdministerModule {
    /**
     * 申请成为管理员
     * @param group_id
     * @param apply_reason
     * @param requestCallBack
     * @return
     */
    Subscription applyForAdmin(int group_id,String apply_reason, IBaseRequestCallBack requestCallBack);
}

/*
 * Requests one page of a community's activity list and returns the Subscription, reporting results
 * through the callback.
 */
package com.garvoto.homestead.communityactivities;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MyActivitiesModule {
  Subscription getActivityList(String token, String communityNo, String type, String page, String size, IBaseRequestCallBack callBack);
}

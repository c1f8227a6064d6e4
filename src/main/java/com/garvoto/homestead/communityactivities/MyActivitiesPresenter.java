/*
 * Presenter contract for loading one page of a community's activities.
 */
package com.garvoto.homestead.communityactivities;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface MyActivitiesPresenter extends IBasePresenter {
  void getActivityList(String token, String communityNo, String type, String page, String size);
}

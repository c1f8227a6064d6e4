/*
 * Receives the parsed activity list after a successful request.
 */
package com.garvoto.homestead.communityactivities;

import com.example.hxy_baseproject.base.IBaseView;

public interface MyActivitiesView extends IBaseView {
  void getActivityListSuccess(MyActivitiesBean dataBean);
}

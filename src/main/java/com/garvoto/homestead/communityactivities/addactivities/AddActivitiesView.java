/*
 * Callbacks the presenter uses to report a finished upload or a created activity back to the
 * screen.
 */
package com.garvoto.homestead.communityactivities.addactivities;

import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

/**
 *   创建活动
 */
public interface AddActivitiesView extends IBaseView {

    void uploadImageSuccess(BeanUploadImage bean);

    void addActivitiesSuccess();

    void onError(String msg);
}

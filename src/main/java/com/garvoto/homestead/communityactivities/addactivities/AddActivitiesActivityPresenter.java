/*
 * Presenter contract for the create-activity screen. addActivities submits the form fields,
 * uploadImage sends the cover files, and results come back through AddActivitiesView.
 */
package com.garvoto.homestead.communityactivities.addactivities;

import com.example.hxy_baseproject.base.IBasePresenter;

import java.io.File;
import java.util.List;

/**
 *   创建活动
 */
public interface AddActivitiesActivityPresenter extends IBasePresenter {

    /**
     * 添加活动
     *
     */
    void addActivities(String token, String community_no,String title,String notice,String cover_iamge,boolean popularize,boolean is_real_name);

    void uploadImage(List<File> files);

}

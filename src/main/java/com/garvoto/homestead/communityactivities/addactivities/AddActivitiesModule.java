/*
 * Network contract behind the presenter. Each call starts a request, reports to the given
 * callback, and returns the Subscription for that request.
 */
package com.garvoto.homestead.communityactivities.addactivities;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import java.io.File;
import java.util.List;

import rx.Subscription;

/**
 *   创建活动
 */
public interface AddActivitiesModule {

    /**
     * 添加活动
     *
     */
    Subscription addActivities(String token, String community_no,String title,String notice,String cover_iamge,boolean popularize,boolean is_real_name,IBaseRequestCallBack callBack);

    Subscription uploadImage(List<File> files, IBaseRequestCallBack callBack);
}

/*
 * Declares the community chat network calls: the service list, single and multiple image uploads,
 * and publishing content. Each reports to an IBaseRequestCallBack and returns an RxJava
 * Subscription.
 */
package com.garvoto.homestead.chat.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import rx.Subscription;

public interface CommunityChatModule {
    Subscription getServiceList(String token, int community_id, IBaseRequestCallBack callBack);
    Subscription uploadImage(String imagePath, IBaseRequestCallBack callBack);
    Subscription uploadImages(List<LocalMedia> selectList, IBaseRequestCallBack callBack);
    Subscription publishContent(String token, String content, List<String> path,IBaseRequestCallBack callBack);
}

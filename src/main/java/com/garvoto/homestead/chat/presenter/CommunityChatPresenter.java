/*
 * Presenter contract the chat view drives: the module's four requests, without a callback, because
 * the implementation receives results itself.
 */
package com.garvoto.homestead.chat.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface CommunityChatPresenter extends IBasePresenter {
    void getServiceList(String access_token,int community_id);
    void uploadImage(String imagePath);
    void uploadImages(List<LocalMedia> selectList);
    void publishContent(String access_token,String content,List<String> path );
}

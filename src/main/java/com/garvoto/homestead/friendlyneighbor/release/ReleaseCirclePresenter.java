/*
 * Actions of the post-publishing screen: upload the image whose path the view supplies, upload a
 * list of picked images, and publish the post.
 */
package com.garvoto.homestead.friendlyneighbor.release;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ReleaseCirclePresenter extends IBasePresenter {

    void uploadImage();

    void addPosts(String token, String topic, String content, String media, String other);

    void uploadImages(List<LocalMedia> imagePath);
}

/*
 * Declares the upload and publish calls for a new post: a single image by path, a list of picked
 * images, and the post itself with its media references.
 */
package com.garvoto.homestead.friendlyneighbor.release;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import rx.Subscription;

public interface ReleaseCircleModule {

    Subscription uploadImage(String imagePath, IBaseRequestCallBack callBack);

    Subscription addPosts(String token, String content, String media, IBaseRequestCallBack callBack);

    Subscription uploadImages(List<LocalMedia> imagePath, IBaseRequestCallBack callBack);

}

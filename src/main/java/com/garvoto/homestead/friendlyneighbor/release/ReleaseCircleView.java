/*
 * Callbacks of the publishing screen: it supplies the path of the image to upload and receives
 * parsed upload results, the raw post reply or an error message.
 */
package com.garvoto.homestead.friendlyneighbor.release;

import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

public interface ReleaseCircleView extends IBaseView {

    String getImageFilePath();

    void uploadImageSuccess(BeanUploadImage bean);

    void uploadImagesSuccess(BeanUploadImage bean);

    void addPostsSuccess(JsonObject msg);

    void onError(String msg);
}

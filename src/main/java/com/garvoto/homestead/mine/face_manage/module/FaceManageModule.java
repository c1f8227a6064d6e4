/*
 * Declares the face-card operations: listing, deleting, uploading a face image, uploading an
 * ID-card image, updating ID-card details and confirming a face. Each one starts a request,
 * reports back through the callback and returns a Subscription.
 */
package com.garvoto.homestead.mine.face_manage.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface FaceManageModule {

    /**
     * 卡面列表
     */
   Subscription queryFaceList(String token, int deviceType, int page, int pageSize, final IBaseRequestCallBack callBack);

    /**
     * 删除卡面
     */
   Subscription deleteFace(String token, int id, final IBaseRequestCallBack callBack);

    /**
     * 上传脸卡面
     */
   Subscription uploadFace(String token, int communityId, int estateId, String identityMark, String imageFile, final IBaseRequestCallBack callBack);

    /**
     * 上传身份证
     */
   Subscription uploadId(String token, int id, String filePath, final IBaseRequestCallBack callBack);

    /**
     * 更新身份证信息
     */
   Subscription updateId(String token, int id, String idCard, String realName, final IBaseRequestCallBack callBack);

   /**
    * Confirms the face record with the given id; its result reaches the callback the same way as
    * the other operations.
    */
   Subscription confirmFace(String token, int id, final IBaseRequestCallBack callBack);
}

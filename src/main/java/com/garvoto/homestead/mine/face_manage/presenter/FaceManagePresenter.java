/*
 * Declares the face-management requests a screen can make: a paged list, delete, confirm, and
 * uploads of face or ID-card data, each taking a token first.
 */
package com.garvoto.homestead.mine.face_manage.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface FaceManagePresenter extends IBasePresenter {

    void queryFaceList(String token, int pageNum, int pageSize);
    void deleteFace(String token, int id);
    void uploadFace(String token, int memberId, int status, String fingerImg, String fingerName);
    void uploadIdCard(String token, int memberId, String idcardimg);
    void updateIdCard(String token, int memberId, String faceid, String faceurl);
    void confirmFace(String token, int id);

}

/*
 * Callbacks the presenter calls on the screen, one for each kind of successful request. An upload
 * result also carries the media kind 1, 2 or 3, taken from its request code.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

public interface WarrantyComplaintsView extends IBaseView {
    public void getComplaintSuccess(JsonObject jsonObject);

    public void getRepairTimeSuccess(JsonObject jsonObject);

    public void uploadImagesSuccess(BeanUploadImage beanUploadImage, int mediaType);

    public void createSuccess(JsonObject jsonObject);

    public void onError(String msg);
}

/*
 * Mirrors WarrantyComplaintsModule's methods without the callback parameter or the Subscription
 * result, so callers of the presenter never handle either one. Each method returns void.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import com.example.hxy_baseproject.base.IBasePresenter;

import java.io.File;
import java.util.List;

/**
 * Starts the repair and complaint requests; results reach the view through
 * WarrantyComplaintsPresenterImpl.
 */
public interface WarrantyComplaintsPresenter extends IBasePresenter {

    void getComplaint(String token);

    void getRepairTime(String token, String date);

    void uploadImages(List<File> file, int mediaType);

    void createWarrantyComplaints(String token, String typeId, String content, String contactName,
                                  String contactPhone, String image, String video, String voice,
                                  String startTime, String endTime, String isAnonymous);
}

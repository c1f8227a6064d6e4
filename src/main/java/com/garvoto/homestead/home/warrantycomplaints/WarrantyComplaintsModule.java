/*
 * Contract for the repair and complaint network calls. Each method starts one request and returns
 * an RxJava Subscription, which the caller can unsubscribe from to stop the result being
 * delivered.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import java.io.File;
import java.util.List;

import rx.Subscription;

/**
 * Repair and complaint requests; each result reaches the callback under its request code.
 */
public interface WarrantyComplaintsModule {

    Subscription getComplaint(String token, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getRepairTime(String token, String date, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * The only call that takes File objects. mediaType is an int whose values this interface does
     * not define.
     */
    Subscription uploadImages(List<File> file, int mediaType, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * All eleven form values are passed as strings, including the times and the anonymous flag, so
     * turning them into text is the caller's job. image, video and voice are strings too, not
     * files.
     */
    Subscription createWarrantyComplaints(String token, String typeId, String content, String contactName,
                                          String contactPhone, String image, String video, String voice,
                                          String startTime, String endTime, String isAnonymous,
                                          IBaseRequestCallBack iBaseRequestCallBack);
}

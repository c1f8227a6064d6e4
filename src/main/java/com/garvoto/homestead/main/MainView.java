/*
 * Callbacks the main presenter uses to give the screen user JSON, unread counts, door-open
 * success, the newest version and advertisements.
 */
package com.garvoto.homestead.main;

import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;
import com.garvoto.homestead.bean.AdvertisementBean;

public interface MainView extends IBaseView {
    void getUser(JsonObject jsonObject);
    void updateUnreadChatMessageCount(int unReadCount);
    void updateUnreadNoticeCount(int unReadCount);
    /**
     * The presenter's remote-door success path passes null here.
     */
    void doorsClickSuccess(OpenDoorBean openDoorBean);
    void getNewestVersionSuccess(NewestVersionBean newestVersionBean);
    void getAdvertisementSuccess(AdvertisementBean advertisementBean);

}

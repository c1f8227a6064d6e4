/*
 * Home screen actions a view can start; each one maps to one HomeModule call.
 */
package com.garvoto.homestead.home;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface HomePresenter extends IBasePresenter {
    void getUser(String account);
    void getEstateList(String token);
    void joinTheActivity(int id);
    void getWebsites(int communityId);
}

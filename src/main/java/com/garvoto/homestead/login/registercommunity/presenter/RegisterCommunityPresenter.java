/*
 * Presenter contract for the community screen: fetch the area list, record the last chosen store,
 * and query communities near a location within an area.
 */
package com.garvoto.homestead.login.registercommunity.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface RegisterCommunityPresenter extends IBasePresenter {
    void getCityCommunityList();

    void updateLastStore(String token, int pid);

    void queryCommunity(String lon, String lat, int areaId);

}

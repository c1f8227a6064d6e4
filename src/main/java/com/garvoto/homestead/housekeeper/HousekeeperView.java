package com.garvoto.homestead.housekeeper;

import com.example.hxy_baseproject.base.IBaseView;

/**
 * Shows the community's housekeeper cards.
 */
public interface HousekeeperView extends IBaseView {
    void getHousekeeperListSuccess(HousekeeperBean housekeeperBean);
}

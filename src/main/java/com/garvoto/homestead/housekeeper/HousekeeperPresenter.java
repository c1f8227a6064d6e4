package com.garvoto.homestead.housekeeper;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * Loads the housekeeper cards; the result reaches HousekeeperView.
 */
public interface HousekeeperPresenter extends IBasePresenter {
    void getHousekeeperList();
}

/*
 * Presenter contract whose one call starts loading the weekly step data.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface HealthyIndexWeekPresenter extends IBasePresenter {
    void initHealthyIndexWeek();
}

/*
 * Presenter contract: a single call starts loading the month's data.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface HealthyIndexMonthPresenter extends IBasePresenter {
     void initHealthyIndexMonth();
}

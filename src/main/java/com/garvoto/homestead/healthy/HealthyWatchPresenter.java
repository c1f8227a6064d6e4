/*
 * Presenter contract that declares nothing beyond what IBasePresenter already has.
 */
package com.garvoto.homestead.healthy;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface HealthyWatchPresenter extends IBasePresenter {

}

/*
 * Presenter with no logic of its own; its constructor only hands its HealthyWatchView to
 * BasePresenterImpl.
 */
package com.garvoto.homestead.healthy;

import com.example.hxy_baseproject.base.BasePresenterImpl;

public class HealthyWatchPresenterImpl extends BasePresenterImpl<HealthyWatchView> implements HealthyWatchPresenter {

    public HealthyWatchPresenterImpl(HealthyWatchView baseView) {
        super(baseView);
    }

}

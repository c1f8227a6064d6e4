/*
 * Presenter contract for this screen. It adds nothing beyond IBasePresenter.
 */
package com.garvoto.homestead.home.notice.vehicle_payment;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface VehiclePaymentPresenter extends IBasePresenter {
}

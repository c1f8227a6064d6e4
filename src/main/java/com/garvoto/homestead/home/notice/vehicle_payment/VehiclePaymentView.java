/*
 * View contract for the payment screen. It adds nothing beyond IBaseView.
 */
package com.garvoto.homestead.home.notice.vehicle_payment;

import com.example.hxy_baseproject.base.IBaseView;

public interface VehiclePaymentView extends IBaseView {
}

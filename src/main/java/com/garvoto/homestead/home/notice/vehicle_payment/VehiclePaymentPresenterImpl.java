/*
 * Presenter that hands its view to BasePresenterImpl and creates its model instance when the
 * presenter is constructed. It adds no behaviour of its own.
 */
package com.garvoto.homestead.home.notice.vehicle_payment;

import com.example.hxy_baseproject.base.BasePresenterImpl;

public class VehiclePaymentPresenterImpl extends BasePresenterImpl<VehiclePaymentView> implements VehiclePaymentPresenter{
    private VehiclePaymentModule module = new VehiclePaymentModuleImpl();

    public VehiclePaymentPresenterImpl(VehiclePaymentView view) {
        super(view);
    }
}

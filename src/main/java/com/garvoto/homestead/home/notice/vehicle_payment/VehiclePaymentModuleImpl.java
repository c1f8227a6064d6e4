/*
 * Stateless model implementation that the presenter creates at construction.
 */
package com.garvoto.homestead.home.notice.vehicle_payment;

public class VehiclePaymentModuleImpl implements VehiclePaymentModule {

    public VehiclePaymentModuleImpl() {
    }
}

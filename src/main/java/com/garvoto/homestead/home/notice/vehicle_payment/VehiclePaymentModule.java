/*
 * Model contract for the payment screen. It declares no operations.
 */
package com.garvoto.homestead.home.notice.vehicle_payment;

public interface VehiclePaymentModule {
}

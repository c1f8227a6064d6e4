/*
 * Presenter calls the screen makes to fetch bills for an estate and ads of a given type.
 */
package com.garvoto.homestead.mine.property_payment;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface PropertyPaymentPresenter extends IBasePresenter {

    void getPayRecord(String estate_id);

    void getAdvertisement(String type);
}

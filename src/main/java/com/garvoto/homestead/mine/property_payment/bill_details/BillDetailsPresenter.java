/*
 * Declares the one request the bill-details screen asks its presenter for.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface BillDetailsPresenter extends IBasePresenter {
    void getBillDetails(String  bill_id);
}

/*
 * Presenter contract: request the prepay item list for a community id.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface PrepaidRechargePresenter extends IBasePresenter {
    void getPreStoredList(String communityId);
}

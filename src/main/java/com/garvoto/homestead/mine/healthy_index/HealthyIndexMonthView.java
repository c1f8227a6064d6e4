/*
 * Fragment-side contract: it supplies the request arguments and receives either the parsed month
 * data or an error message.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.IBaseView;

public interface HealthyIndexMonthView extends IBaseView {
     String getAccount();

     String getToken();

     String getComNo();

     String getChannel();

     void initHealthyIndexMonthSuccess(HealthyIndexMonthBean bean);

     void initHealthyIndexMonthError(String msg);
}

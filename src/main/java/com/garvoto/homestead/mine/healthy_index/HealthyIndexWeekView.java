/*
 * Callbacks the presenter uses: four getters supply the request parameters, and two methods
 * receive either the decoded week or an error message.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.IBaseView;

public interface HealthyIndexWeekView extends IBaseView {
    //获取账号
    String getAccount();

    String getToken();

    String getComNo();

    String getChannel();

    void initHealthyIndexWeekSuccess(HealthyIndexWeekBean healthyIndexWeekBean);

    void initHealthyIndexWeekError(String message);
}

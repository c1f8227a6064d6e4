/*
 * Presenter actions for the property screen: query the property list and switch property.
 */
package com.garvoto.homestead.mine.my_house.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface MyHousePresenter extends IBasePresenter {

    // 房产列表查询
    void queryHouseList(String token);

    // 切换房产
    void switchHouse(String token, int estateId);
}

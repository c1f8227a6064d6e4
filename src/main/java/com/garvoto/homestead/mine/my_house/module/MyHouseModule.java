/*
 * Contract for fetching the user's property list and switching the current property, each
 * returning an Rx Subscription.
 */
package com.garvoto.homestead.mine.my_house.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MyHouseModule {

    // 房产列表查询
    Subscription queryHouseList(String token, IBaseRequestCallBack callBack);

    // 切换房产
    Subscription switchHouse(String token, int estateId, IBaseRequestCallBack callBack);
}

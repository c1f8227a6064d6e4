/*
 * Presenter contract for car management: the four plate and parking requests of CarManagerModule,
 * taking the same values but no callback parameter.
 */
package com.garvoto.homestead.mine.car_manager.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface CarManagerPresenter extends IBasePresenter {
    void queryMyCarList(String token, String estateId);

    void addCarNumber(int vipType, String account, String estateId, String parkingId, String plateInfo, String token, String remark, String startTime);

    void queryMyParking(String estateId, String token, int parkingType);

    void deleteCarNumber(String account, String plateInfo, String token);
}

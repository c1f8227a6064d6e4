/*
 * Contract for the four car-plate and parking requests; each takes the request values and a
 * callback that receives the outcome, and returns the RxJava Subscription so the caller can cancel
 * it.
 */
package com.garvoto.homestead.mine.car_manager.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface CarManagerModule {
    Subscription queryMyCarList(String token, String estateId, IBaseRequestCallBack callBack);
    Subscription addCarNumber(int vipType,String account, String estateId,String parkingId,String plateInfo,String token,String remark,String startTime, IBaseRequestCallBack callBack);
    Subscription queryMyParking(String estateId,String token,int parkingType, IBaseRequestCallBack callBack);
    Subscription deleteCarNumber(String account, String plateInfo,String token,IBaseRequestCallBack callBack);
}

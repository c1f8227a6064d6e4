/*
 * Retrofit endpoints for car plates and parking spaces: the two list queries are GETs whose full
 * path and query string arrive through @Url, while adding and deleting a plate post form-encoded
 * field maps to fixed paths.
 */
package com.garvoto.homestead.mine.car_manager;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface CarManagerApi {
    //查询我的车牌列表
    @GET
    Observable<JsonObject> queryMyCarList(@Url String url);
    //添加车牌号码
    @POST("mobile/addPlate")
    @FormUrlEncoded
    Observable<JsonObject> addCarNumber(@FieldMap Map<String,String> paramsMap);
    //查询我的车位（车库）列表
    @GET
    Observable<JsonObject> queryMyParking(@Url String url);
    //删除车牌号码
    @POST("mobile/deletePlate")
    @FormUrlEncoded
    Observable<JsonObject> deleteCarNumber(@FieldMap Map<String,String> paramsMap);
}

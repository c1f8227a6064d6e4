/*
 * Retrofit endpoints for houses. The list is fetched from a URL given on each call, and a switch
 * posts form-encoded fields to estate/switch.
 */
package com.garvoto.homestead.mine.my_house;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface MyHouseApi {
    // 查询房屋列表
    @GET
    Observable<JsonObject> queryHouseList(@Url String url);

    // 切换房屋
    @FormUrlEncoded
    @POST("estate/switch")
    Observable<JsonObject> switchHouse(@FieldMap Map<String, Object> map);
}

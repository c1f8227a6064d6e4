/*
 * Sends the car-plate and parking requests to the CAR_NUMBER host. Each method first lets a Robust
 * patch take over, then either builds a GET URL with query pairs or a form field map, creates the
 * CarManagerApi proxy from the shared RetrofitManager, and subscribes with a BaseSubscriber
 * wrapping the caller's callback. The network work runs on the io scheduler and results are
 * delivered on the Android main thread. Each request hands BaseSubscriber a different number, 21
 * to 24, alongside the callback.
 */
package com.garvoto.homestead.mine.car_manager.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.mine.car_manager.CarManagerApi;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarManagerModuleImpl implements CarManagerModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription queryMyCarList(String token, String estateId, IBaseRequestCallBack callBack) {
        // When a loaded patch handles this method, its result is returned as the Subscription and
        // nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, estateId, callBack}, this, changeQuickRedirect, false, 2935, new Class[]{String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("estateId", estateId);
        // The GET endpoint takes its whole query through @Url, so token and estateId must be
        // appended to the path here.
        String url = NetUtil.appendParams("mobile/selectPlateList", "token", token, "estateId", estateId);
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread)
        // delivers the reply where the callback may update views. Dropping either would block the
        // UI or touch views from a background thread.
        return RetrofitManager.getInstance(HostType.CAR_NUMBER)
                .getRetrofit()
                .create(CarManagerApi.class)
                .queryMyCarList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 21));
    }

    @Override
    public Subscription addCarNumber(int vipType, String account, String estateId, String parkingId, String plateInfo, String token, String remark, String startTime, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(vipType), account, estateId, parkingId, plateInfo, token, remark, startTime, callBack}, this, changeQuickRedirect, false, 2936, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // Form fields are strings, so the int is concatenated, e.g. vipType 2 becomes "2".
        params.put("vipType", "" + vipType);
        params.put("account", account);
        params.put("estateId", estateId);
        // parkingId and startTime are optional: when null or empty the key is left out entirely
        // rather than sent blank; the other fields are always put.
        if (parkingId != null && parkingId.length() > 0) {
            params.put("parkingId", parkingId);
        }
        params.put("plateInfo", plateInfo);
        params.put("token", token);
        params.put("remark", remark);
        if (startTime != null && startTime.length() > 0) {
            params.put("startTime", startTime);
        }
        return RetrofitManager.getInstance(HostType.CAR_NUMBER)
                .getRetrofit()
                .create(CarManagerApi.class)
                .addCarNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 22));
    }

    @Override
    public Subscription queryMyParking(String estateId, String token, int parkingType, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{estateId, token, new Integer(parkingType), callBack}, this, changeQuickRedirect, false, 2937, new Class[]{String.class, String.class, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The URL is assembled from estateId, parkingType and token in that order; parkingType is
        // passed as an int among the string values.
        String url = NetUtil.appendParams("mobile/selectParkingList", "estateId", estateId, "parkingType", parkingType, "token", token);
        return RetrofitManager.getInstance(HostType.CAR_NUMBER)
                .getRetrofit()
                .create(CarManagerApi.class)
                .queryMyParking(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 23));
    }

    @Override
    public Subscription deleteCarNumber(String account, String plateId, String token, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{account, plateId, token, callBack}, this, changeQuickRedirect, false, 2938, new Class[]{String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("plateId", plateId);
        params.put("token", token);
        return RetrofitManager.getInstance(HostType.CAR_NUMBER)
                .getRetrofit()
                .create(CarManagerApi.class)
                .deleteCarNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 24));
    }
}

/*
 * Builds and sends the three registration-step requests through the shared Retrofit client for the
 * main host. Each one subscribes on the io scheduler, delivers on the Android main thread, and
 * reports through a BaseSubscriber that tags the callback with a request type. The types are 2 for
 * register, 4 for the property query and 60 for the join. register and queryProperty return their
 * Subscription, while joinHouse keeps none.
 */
package com.garvoto.homestead.login.registerpassword;

import android.text.TextUtils;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.login.property.ChoosePropertyApi;
import com.garvoto.homestead.util.Utils;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class RegisterPasswordModuleImpl implements RegisterPasswordModule {
    @Override
    public Subscription register(String phone, String phone_token, String pwd, IBaseRequestCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        // An empty or null phone or phone_token is left out of the form, while the password and
        // the device brand in phone_flag are always sent.
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(phone_token)) {
            map.put("phone_token", phone_token);
        }
        map.put("password", pwd);
        map.put("phone_flag", Utils.getDeviceBrand());

        // Results are observed on the RxJava 2 main-thread scheduler, wrapped by RxJavaInterop for
        // this RxJava 1 Observable.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(RegisterPasswordApi.class)
                .register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 2));
    }
    @Override
    public Subscription queryProperty(String phone, String token, IBaseRequestCallBack callBack) {
        // A non-empty phone wins; otherwise the token is used, so queryProperty(null, token)
        // queries by token, and NetUtil.appendParams adds that key and value to the
        // estate/by_phone path.
        boolean isPhone = !TextUtils.isEmpty(phone);
        String url = isPhone ? "phone" : "token";
        String value = isPhone ? phone : token;
        url = NetUtil.appendParams("estate/by_phone", url, value);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(RegisterPasswordApi.class)
                .queryProperty(url)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 4));
    }
    @Override
    public void joinHouse(String token, String estate_no, IBaseRequestCallBack callBack) {
        // The join form holds Object values and is sent through ChoosePropertyApi rather than
        // RegisterPasswordApi.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("estate_no", estate_no);

        // Unlike the other two calls, delivery here uses the RxAndroid 1 main-thread scheduler
        // directly.
        RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(ChoosePropertyApi.class)
                .joinHouse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 60));
    }
}

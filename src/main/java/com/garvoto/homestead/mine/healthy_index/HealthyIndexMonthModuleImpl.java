/*
 * Runs the monthly health data request. It builds the "health/monthly_data" path, gives it to
 * NetUtil.appendParams together with the token and community number, and calls the Retrofit Api on
 * the main host. The request runs on the io scheduler, and its result is delivered on the Android
 * main thread. BaseSubscriber tags the result with request code 36, and the presenter uses that
 * code to route the result.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthyIndexMonthModuleImpl implements HealthyIndexMonthModule {
    @Override
    public Subscription initHealthyIndexMonth(String userAccount, String token, String comNo, String channel, IBaseRequestCallBack iBaseRequestCallBack) {
        HashMap<String, String> map = new HashMap<String, String>(2);
        map.put("token", token);
        map.put("community_no", comNo);
        String verifyFunction = "health/monthly_data";
        verifyFunction = NetUtil.appendParams(verifyFunction, "token", AppUtils.getToken(), "community_no", comNo);
        // The returned Subscription lets the caller unsubscribe before the response arrives.
        Subscription subscribe = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .initHealthyIndexMonth(verifyFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 36));
        return subscribe;
    }
}

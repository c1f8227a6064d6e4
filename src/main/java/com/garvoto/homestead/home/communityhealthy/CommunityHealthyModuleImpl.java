/*
 * Sends the community steps-score request. It builds a parameter map from the current user token
 * plus the caller's community number, date and step count. The call runs on an IO thread, and its
 * outcome is delivered on the main thread to the given callback through a BaseSubscriber tagged
 * 16. The returned Subscription is the caller's handle to the request while it is in flight.
 */
package com.garvoto.homestead.home.communityhealthy;

import androidx.collection.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityHealthyModuleImpl implements CommunityHealthyModule {
    public CommunityHealthyModuleImpl(){
    }

    @Override
    public Subscription getStepsScore(String community_no, String step_date, String step_num, IBaseRequestCallBack callBack){
        // A new Api proxy is created from the main-host Retrofit on every call, so the module
        // itself keeps no state between requests.
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(HostType.MAIN_HOST);

        Api api = mRetrofitManager.getRetrofit().create(Api.class);

        Map<String, String> params = new ArrayMap<>();
        // The token is read from AppUtils on each call rather than stored, so each request carries
        // whatever token AppUtils returns at that moment.
        params.put("token", AppUtils.getToken());
        params.put("community_no", community_no);
        params.put("step_date", step_date);
        params.put("step_num", step_num);

        // 16 is the request tag for the steps-score call
        return api.getStepsScore(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 16));
    }
}

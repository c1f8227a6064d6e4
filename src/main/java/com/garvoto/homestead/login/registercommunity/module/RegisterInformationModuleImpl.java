/*
 * Issues the property-registration requests through the shared MAIN_HOST Retrofit instance,
 * running each on the io scheduler and delivering the result to a BaseSubscriber on the Android
 * main thread. Create and update send form fields. The room lookup and the profile query are GETs
 * whose query strings are built by NetUtil.appendParams. Fixed event ids tag the responses: 6 for
 * create, 7 for update and 12 for the profile. The room lookup is the exception; it forwards
 * whatever id its caller chooses, so one endpoint can serve two different steps.
 */
package com.garvoto.homestead.login.registercommunity.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityApi;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class RegisterInformationModuleImpl implements RegisterInformationModule {

    @Override
    public Subscription queryCommunityProperty(String type, String pid, int eventId, IBaseRequestCallBack callBack) {
        // The type argument is sent as "no" and pid as "pid". The presenter calls this with pid
        // "0" and event 5, or with a chosen pid and event 52.
        String url = NetUtil.appendParams("community/query_rooms", "no", type, "pid", pid);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(RegisterCommunityApi.class).queryCommunityProperty(url)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, eventId));
    }

    @Override
    public Subscription createUserProperty(String token, String phone, String roomNo, String communityNo, String userName, IBaseRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("phone", phone);
        params.put("room_no", roomNo);
        params.put("community_no", communityNo);
        params.put("username", userName);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(RegisterCommunityApi.class).createUserProperty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 6));
    }

    @Override
    public Subscription updateUserProperty(String token, String phone, String roomNo, String communityNo, String userName, String estateNo, IBaseRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("phone", phone);
        params.put("room_no", roomNo);
        params.put("community_no", communityNo);
        params.put("username", userName);
        // Update sends the same five fields as createUserProperty, plus estate_no.
        params.put("estate_no", estateNo);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(RegisterCommunityApi.class).updateUserProperty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(RxJavaInterop.toV1Scheduler(AndroidSchedulers.mainThread()))
                .subscribe(new BaseSubscriber(callBack, 7));
    }

    @Override
    public Subscription queryUserInfo(String token, IBaseRequestCallBack callBack) {
        // The token goes into the query string rather than a form body.
        String url = NetUtil.appendParams("account/profile", "token", token);
        // This request uses the app-wide Api interface, not RegisterCommunityApi. It observes on
        // the RxJava 1 Android main-thread scheduler directly instead of converting the RxJava 2
        // one, but both deliver results on the main thread.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getUser(url)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 12));
    }

}

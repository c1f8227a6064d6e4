/*
 * Implements each person-management request by building its parameters, creating a PersonManageApi
 * from the main-host Retrofit instance and subscribing a BaseSubscriber that wraps the caller's
 * callback. Requests run on the IO scheduler and their results are observed on the Android main
 * thread, so callback code may touch views. Each method passes its own number to BaseSubscriber
 * (25, 51, 26, 27, 28), so no two of the five requests share one. The returned Subscription is the
 * caller's handle for cancelling an in-flight request.
 */
package com.garvoto.homestead.mine.person_manage.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.mine.person_manage.PersonManageApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonManageModuleImpl implements PersonManageModule {


    @Override
    public Subscription queryPersonList(String token, IBaseRequestCallBack iBaseRequestCallBack) {
        // The token goes into the query string of the relative path, not into a form body.
        String url = NetUtil.appendParams("manage/account_list", "token", token);
        // subscribeOn moves the network work off the main thread; without observeOn the callback
        // would run on an IO thread.
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(PersonManageApi.class)
                .queryPersonList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,25));
    }

    @Override
    public Subscription removePerson(String token,int id, IBaseRequestCallBack iBaseRequestCallBack) {
        // Unlike the queries, removal sends its fields as a string map, so the int id is turned
        // into text, e.g. 7 becomes "7".
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id+"");
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(PersonManageApi.class)
                .removePerson(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,51));
    }

    @Override
    public Subscription queryExamineList(String token, IBaseRequestCallBack iBaseRequestCallBack) {
        String url = NetUtil.appendParams("manage/examine_list", "token", token);
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(PersonManageApi.class)
                .queryExamineList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,26));
    }

    @Override
    public Subscription queryPersonDetails(String token, int id, IBaseRequestCallBack iBaseRequestCallBack) {
        // Both token and id are appended as query parameters, so id 12 adds an id parameter with
        // the value 12 beside the token.
        String url = NetUtil.appendParams("manage/account_details", "token",token,"id",id);
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(PersonManageApi.class)
                .queryPersonDetails(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,27));
    }

    @Override
    public Subscription updatePersonDetails(String token, String id,String name,int identity,String expiretime , List<Integer> deny, IBaseRequestCallBack iBaseRequestCallBack) {
        // The update is sent as multipart form parts, so every value, including the int identity,
        // is turned into a string.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("token",token));
        parts.add(MultipartBody.Part.createFormData("id",id));
        parts.add(MultipartBody.Part.createFormData("name",name));
        parts.add(MultipartBody.Part.createFormData("identity",identity+""));
        parts.add(MultipartBody.Part.createFormData("expire_time", expiretime));
        // A null list adds no deny parts, and so does an empty one; the other fields are sent
        // either way.
        if (deny != null){
            for (Integer i : deny) {
                // Each id becomes its own repeated "deny[]" part, e.g. [2, 5] adds two parts with
                // values "2" and "5".
                parts.add(MultipartBody.Part.createFormData("deny[]",i+""));
            }
        }
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(PersonManageApi.class)
                .updatePersonDetails(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,28));
    }
}

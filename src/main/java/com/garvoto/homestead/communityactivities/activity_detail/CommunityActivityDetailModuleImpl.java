/*
 * Sends the activity detail requests to the main host, creating a Retrofit Api for each call. Each
 * method takes the session token from AppUtils, the group id and any extra fields, runs the
 * request on the IO scheduler and hands the result to a BaseSubscriber on the Android main thread.
 * The integer given to BaseSubscriber tags the request, so the callback can tell which operation
 * finished; the presenter switches on these same codes. The detail load and the delete go out as a
 * built url, and the other operations go out as a parameter map.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import android.util.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields, so each method builds a fresh request and calls may come in any order.
 */
public class CommunityActivityDetailModuleImpl implements CommunityActivityDetailModule {
    @Override
    public Subscription getCommunityActivityDetail(int groupId, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        params.put("id", groupId + "");
        params.put("type", "1");
        // The endpoint and the token, id and type pairs go to NetUtil.appendParams, and the string
        // it returns is passed as the url; for groupId 42 the pairs are the token, 42 and "1".
        String url = NetUtil.appendParams("activity/activity_info", "token", AppUtils.getToken(), "id", groupId, "type", "1");
        // subscribeOn moves the network call to the IO scheduler and observeOn brings the result
        // back to the main thread, so the callback may touch views; code 102 marks this as the
        // detail load.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .getComActivityDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 102));
    }

    @Override
    public Subscription joinTheActivity(int groupId, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        // groupId + "" turns the int into text (42 becomes "42"), because the map holds only
        // strings.
        params.put("id", groupId + "");
        params.put("type", "1");
        // The token, id and type "1" go as a parameter map to joinTheGroup; code 103 tags the
        // result.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .joinTheGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 103));
    }

    @Override
    public Subscription quitTheActivity(int groupId, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        params.put("id", groupId + "");
        params.put("type", "1");
        // The same three fields as a join go to quitTheGroup, and code 104 tags the result.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .quitTheGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 104));
    }

    @Override
    public Subscription dismissTheActivity(int groupId, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        params.put("id", groupId + "");
        params.put("type", "1");
        // The delete endpoint gets the same token, id and type pairs as the detail load; code 105
        // tags the result.
        String url = NetUtil.appendParams("activity/delete", "token", AppUtils.getToken(), "id", groupId, "type", "1");
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .dismissTheGroup(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 105));
    }

    @Override
    public Subscription updateModifyTitle(int groupId, String title, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        params.put("id", groupId + "");
        // The new title travels beside the usual token, id and type, and code 106 tags the result.
        params.put("title", title);
        params.put("type", "1");
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .updateModiFytitle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 106));
    }

    @Override
    public Subscription updateModifyIntio(int groupId, String intro, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        params.put("id", groupId + "");
        // The intro text travels under the notice key, the same field that the detail response
        // reads back as the intro; code 107 tags the result.
        params.put("notice", intro);
        params.put("type", "1");
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .updateModifyIntio(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 107));
    }

    @Override
    public Subscription updateModifyNickname(int groupId, String nickname, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        // This request names the group under group_id rather than id, and code 125 tags the
        // result.
        params.put("group_id", groupId + "");
        params.put("nickname", nickname);
        params.put("type", "1");
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .updateModifyNickname(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 125));
    }

    @Override
    public Subscription updateReleaseNotice(int groupId, String notice, IBaseRequestCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        params.put("id", groupId + "");
        // No type field goes with the notice, and the text travels under announcement; code 123
        // tags the result.
        params.put("announcement", notice);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .updateReleaseNotice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 123));

    }

}

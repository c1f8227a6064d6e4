/*
 * Sends the community post requests to the main host through the Retrofit Api interface and
 * delivers each result to the given callback. Every method builds its request, runs it on an
 * RxJava io thread, switches back to the Android main thread and subscribes a BaseSubscriber
 * tagged with a fixed request code: 110 for list, 111 for reply, 112 for praise, 114 for delete
 * and 119 for report. CommunityCirclePresenterImpl switches on these same numbers, so a code
 * changed here must be changed there as well.
 */
package com.garvoto.homestead.friendlyneighbor.presenter;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  社区
 */
public class CommunityCircleModuleImpl implements CommunityCircleModule{

    @Override
    public Subscription getPostsList(String token, int limit, int page, int communityNo, IBaseRequestCallBack callBack){

        Map<String, String> params = new HashMap<>();
        params.put("page", page +"");
        params.put("limit", limit +"");
        params.put("token", token);
        params.put("community_no", communityNo + "");
        // The list request takes a path that NetUtil.appendParams builds from the four name/value
        // pairs, so page, limit, token and community_no travel in that string and not in a form
        // map.
        String url = NetUtil.appendParams("publish/query", "page", page, "limit", limit, "token", token, "community_no", communityNo);

        // Schedulers.io() keeps the network call off the main thread, and observeOn(mainThread)
        // makes the callback run on the UI thread, so callbacks may update views directly.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getPostsList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 110));

    }

    @Override
    public Subscription addPostsReply(String topic, String parent, String content, String token, IBaseRequestCallBack callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("topic",topic);
        params.put("parent", parent);
        params.put("content", content);
        params.put("token", token);


        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .addPostsReply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 111));
    }

    @Override
    public Subscription addPostsPraise(String topic,  String token, IBaseRequestCallBack callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("topic",topic);
        params.put("token", token);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .addPostsPraise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 112));
    }

    @Override
    public Subscription deletePosts(String token, String media, String topic, IBaseRequestCallBack callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("topic", topic);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .deletePosts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 114));
    }

    @Override
    public Subscription onReport(String topic, String reason, IBaseRequestCallBack callBack){
        Map<String,String> params = new HashMap<>();
        // The token is taken from AppUtils.getToken() at call time rather than from a parameter,
        // so a report uses whatever login is current when this runs.
        params.put("token", AppUtils.getToken());
        params.put("topic",topic);
        params.put("reason",reason);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .onReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 119));

    }
}

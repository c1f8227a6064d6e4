/*
 * Sends the dynamic-detail network requests through Retrofit and hands each response to the
 * caller's callback. The two read requests build a relative path with NetUtil.appendParams and
 * call DynamicDetailsApi, while the four write requests put their fields into a HashMap and call
 * Api. Every request is subscribed on the RxJava io scheduler, observed on the Android main
 * thread, and wrapped in a BaseSubscriber that carries a fixed request id, which the callback uses
 * to tell the responses apart. Each method returns the Subscription so the caller can keep or
 * cancel it.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.DynamicDetailsApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述: 动态详情接口
 */
public class DynamicDetailsModuleImpl implements DynamicDetailsModule {

    /**
     * 获取动态详情
     * token	用户的token
     * topic	帖子topic
     */
    @Override
    public Subscription getDynamicDetails(String token, int topic, IBaseRequestCallBack callBack) {
        String ral = "publish/details";
        // The extra arguments are given as alternating key and value, here the token and the int
        // topic.
        ral = NetUtil.appendParams(ral, "token", token, "topic", topic);
        // Request id 46 marks this response; DynamicDetailsPresenterImpl has no case for 46, so
        // the response reaches its default branch and is parsed into a BaseBean.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(DynamicDetailsApi.class)
                .getDynamicDetails(ral)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 46));
    }

    @Override
    public Subscription getDynamicMsg(String token, IBaseRequestCallBack callBack) {
        String ral = "publish/about_unread";
        ral = NetUtil.appendParams(ral, "token", token);
        // Follows the same steps as getDynamicDetails but uses request id 48, which the presenter
        // also handles in its default branch.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(DynamicDetailsApi.class)
                .getDynamicMsg(ral)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 48));
    }

    /**
     * 添加评论
     * topic	    评论帖子topic
     * parent	    父级帖子topic
     * content	    评论内容
     * token	    用户的token
     */
    @Override
    public Subscription addPostsReply(String topic, String parent, String content, String token, IBaseRequestCallBack callBack) {
        // HashMap accepts null values, so a null argument is not rejected while the map is built.
        Map<String, String> map = new HashMap<>();
        map.put("topic", topic);
        map.put("parent", parent);
        map.put("content", content);
        map.put("token", token);
        // Request id 111 makes the presenter route the response to view.addPostsReplySuccess.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .addPostsReply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 111));
    }

    @Override
    public Subscription addPostsPraise(String topic, String token, IBaseRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("topic", topic);
        map.put("token", token);
        // Request id 112 makes the presenter route the response to view.addPostsPraiseSuccess.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .addPostsPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 112));
    }

    /**
     * 删除评论
     * token	用户的token
     * topic	当前帖子topic
     */
    @Override
    public Subscription deletePosts(String token, String parent, String topic, IBaseRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("topic", topic);
        // Request id 114 makes the presenter route the response to view.deletePostsSuccess.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .deletePosts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 114));
    }

    /**
     * 动态举报
     * token	用户的token
     * topic	动态的topic
     * reason	举报理由
     */
    @Override
    public Subscription onReport(String topic, String reason, IBaseRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        // Unlike the other methods here, this one reads the token from AppUtils.getToken() when it
        // is called rather than taking it as a parameter.
        map.put("token", AppUtils.getToken());
        map.put("topic", topic);
        map.put("reason", reason);
        // Request id 119 makes the presenter route the response to view.onReportSuccess.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .onReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 119));
    }
}

/*
 * Performs the notice list and mark-read network calls through the main host's Retrofit API. Each
 * call subscribes on the io scheduler and delivers on the Android main thread to a BaseSubscriber.
 * That subscriber wraps the caller's callback with a fixed number, 18 or 19. Each call returns the
 * Subscription so the caller can cancel it.
 */
package com.garvoto.homestead.home.notice.itemlist;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 备注:Module层的使用
 */

public class NoticeItemModuleImpl implements NoticeItemModule {

    /**
     * 通知列表
     *
     * @param token
     * @param menu
     * @param page
     * @param limit
     * @return
     */
    @Override
    public Subscription getNotice(String token, String menu, String page, String limit, IBaseRequestCallBack mRequestCallBack) {
        // The list request carries token, menu, page and limit as parameters appended to the
        // "notice/list" path.
        String apiUrl = NetUtil.appendParams("notice/list"
                , "token", token
                , "menu", menu
                , "page", page
                , "limit", limit
        );
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class).getNotice(apiUrl)//Observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(mRequestCallBack, 18));
    }

    /**
     * 阅读通知
     *
     * @param token
     * @param id
     * @return
     */
    @Override
    public Subscription readNotice(String token, String id,IBaseRequestCallBack mRequestCallBack) {
        // The read request passes token and id as a map, not in the URL.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class).readNotice(map)//Observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(mRequestCallBack, 19));
    }
}

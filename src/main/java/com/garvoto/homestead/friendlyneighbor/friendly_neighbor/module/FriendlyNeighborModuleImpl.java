package com.garvoto.homestead.friendlyneighbor.friendly_neighbor.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendlyNeighborModuleImpl implements FriendlyNeighborModule {
    /**
     * 获取朋友圈消息小红点
     *
     * @param token token
     * @return 返回订阅
     */
    @Override
    public Subscription getDynamicMsg(String token, IBaseRequestCallBack iBaseRequestCallBack) {
        // The token travels as a query parameter appended to the relative path.
        String url= NetUtil.appendParams("publish/about_unread",
                "token",token);

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so callbacks may touch views. Code 48 tags the result so the callback can tell
        // which request finished.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(FriendlyNeighborApi.class)
                .getDynamicMsg(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,48));
    }
}

/*
 * Builds the request URL for an activity list from a numeric type code and sends it through the
 * shared Retrofit Api service. The request runs on an IO thread, and the result is delivered on
 * the Android main thread to a BaseSubscriber tagged with code 99, which reports to the callback.
 */
package com.garvoto.homestead.communityactivities;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.Api;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyActivitiesModuleImpl implements MyActivitiesModule {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public Subscription getActivityList(String token, String communityNo, String type, String page, String size, IBaseRequestCallBack callBack) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{token, communityNo, type, page, size, callBack}, this, changeQuickRedirect, false, 847, new Class[]{String.class, String.class, String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
    if (proxyResult.isSupported) {
      return (Subscription) proxyResult.result;
    }
    // A type that is not numeric throws NumberFormatException here, before any request is made.
    int t = Integer.parseInt(type);
    // Below 4, type is sent as sort_type to activity_list (type "2" gives sort_type 2). A type of
    // 4 uses joined_list and 5 uses created_list, with no sort_type. Every branch also sends
    // type=1, and any type above 5 gives an empty URL.
    String url = t < 4 ? NetUtil.appendParams("activity/activity_list", "token", token, "community_no", communityNo, "sort_type",
        type, "page", page, "limit", size, "type", "1") :
        (t == 4 ? NetUtil.appendParams("activity/joined_list", "token", token,
            "community_no", communityNo, "page", page, "limit", size, "type", "1") :
            (t == 5 ? NetUtil.appendParams("activity/created_list",
                "token", token, "community_no", communityNo, "page", page, "limit", size, "type", "1") : ""));
    return RetrofitManager.getInstance(HostType.MAIN_HOST)
        .getRetrofit()
        .create(Api.class)
        .getActivityList(url)
        .subscribeOn(Schedulers.io())//io线程中执行网络请求
        .observeOn(AndroidSchedulers.mainThread())//主线程中显示结果
        .subscribe(new BaseSubscriber(callBack, 99));
  }
}

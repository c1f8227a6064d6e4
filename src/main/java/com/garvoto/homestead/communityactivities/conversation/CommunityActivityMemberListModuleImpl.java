/*
 * Makes the network calls behind the group member and conversation screens against the main host.
 * The three list methods and getGroupInfo build a GET path with NetUtil.appendParams, while
 * atXiaoAn and chatWithXiaoAn send a string map. Each call runs on the IO scheduler, delivers on
 * the main thread, and subscribes a BaseSubscriber tagged with its own flag;
 * CommunityActivityMemberListPresenterImpl switches on these flags. The list methods take the
 * token from AppUtils.getToken, while the other three receive it from the caller.
 */
package com.garvoto.homestead.communityactivities.conversation;

import androidx.collection.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.GlobalApi;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityActivityMemberListModuleImpl implements CommunityActivityMemberListModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription getMemberList(int page, int limit, int id, IBaseRequestCallBack requestCallBack) {
        // Robust patch hook. A patch that handles the call supplies the Subscription returned here
        // instead of a new request.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(limit), new Integer(id), requestCallBack}, this, changeQuickRedirect, false, 983, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        int type = 1;
        Map<String, String> map = new ArrayMap<>();
        map.put("token", AppUtils.getToken());
        map.put("id", id + "");
        map.put("page", page + "");
        map.put("limit", limit + "");
        map.put("type", type + "");
        // The path and alternating name/value pairs go to NetUtil.appendParams. For page 2, limit
        // 20 and id 7, the pairs passed are token, "id" 7, "page" 2, "limit" 20 and "type" "1".
        String url = NetUtil.appendParams("activity/member_list", "token", AppUtils.getToken(), "id", id, "page", page, "limit", limit, "type", "1");
        // Retrofit creates a new Api proxy from the MAIN_HOST instance on every call.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class).getGroupMemberList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 108));
    }

    @Override
    public Subscription getAllMemberList(int page, int limit, int id, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(limit), new Integer(id), requestCallBack}, this, changeQuickRedirect, false, 984, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("token", AppUtils.getToken());
        map.put("id", id + "");
        map.put("page", page + "");
        map.put("limit", limit + "");
        // Sends the same pairs as getMemberList but without type, to activity/full_member_list.
        // The result is tagged 126 and handled by the same presenter branch as 108.
        String url = NetUtil.appendParams("activity/full_member_list", "token", AppUtils.getToken(), "id", id, "page", page, "limit", limit);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class).getGroupAllMemberList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 126));
    }

    @Override
    public Subscription getAdminList(int page, int limit, int id, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(limit), new Integer(id), requestCallBack}, this, changeQuickRedirect, false, 985, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The admin list query carries type "1" like the member list. Its 122 response is read
        // from the admin list of an activity detail.
        String url = NetUtil.appendParams("activity/admin_list", "token", AppUtils.getToken(), "id", id, "page", page, "limit", limit, "type", "1");
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class).getGroupAdminList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 122));
    }

    @Override
    public Subscription atXiaoAn(String token, String id, String status, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, id, status, requestCallBack}, this, changeQuickRedirect, false, 986, new Class[]{String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("token", token);
        // The caller's id goes out as group_id and status goes out as content.
        map.put("group_id", id);
        map.put("content", status);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class).atXiaoAn(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 127));
    }

    @Override
    public Subscription chatWithXiaoAn(String token, String user_name, String save, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, user_name, save, requestCallBack}, this, changeQuickRedirect, false, 987, new Class[]{String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("token", token);
        // user_name goes out as community_id and save goes out as content. Both, like token, are
        // sent as given.
        map.put("community_id", user_name);
        map.put("content", save);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class).chatWithXiaoAn(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 128));
    }

    @Override
    public Subscription getGroupInfo(String token, int id, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Integer(id), requestCallBack}, this, changeQuickRedirect, false, 988, new Class[]{String.class, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // Unlike the list calls, the token comes from the caller, and the request goes through
        // GlobalApi.get rather than an Api method. Its flag 102 makes the presenter decode the
        // whole group detail.
        String url = NetUtil.appendParams("activity/group_info", "token", token, "id", id);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class).get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 102));
    }
}

package com.garvoto.homestead.friendlyneighbor.personal;

import android.util.ArrayMap;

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
 * Every call goes to MAIN_HOST, subscribes on io and delivers on the main thread. Each passes its
 * own request code to BaseSubscriber.
 */
public class PersonalDynamicsModuleImpl implements PersonalDynamicsModule {

    /**
     * desc:获取个人发表的动态
     *
     * @param account_id account_id
     * @param start      起始页
     * @param count      每页数量
     * @param token      token
     * @param iBaseRequestCallBack iBasePresenter回调
     * @return 返回订阅
     */
    @Override
    public Subscription getPersonalDynamics(int account_id, int start, int count, String token, IBaseRequestCallBack iBaseRequestCallBack) {
        // GET query built on the relative path. page and limit are sent exactly as given, with no
        // range check.
        String url = NetUtil.appendParams("publish/center",
                "account_no", account_id,
                "page", start,
                "limit", count,
                "token", token);
        return RetrofitManager
                .getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getPersonalDynamics(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 116));
    }

    /**
     * desc:评论或回复动态
     *
     * @param motive_id 动态id(评论id或动态id)
     * @param target_id 回复用户id
     * @param text      内容
     * @param token     token
     * @return 返回订阅
     */
    @Override
    public Subscription addPostsReply(String motive_id, String target_id, String text, String token, IBaseRequestCallBack iBaseRequestCallBack) {
        // The keys must match the server's form field names. The parameter names do not match the
        // keys, so motive_id is sent as topic and target_id as parent.
        Map<String, String> map = new HashMap<>();
        map.put("topic", motive_id);
        map.put("parent", target_id);
        map.put("content", text);
        map.put("token", token);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .addPostsReply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 111));
    }

    /**
     * desc:点赞评论或动态
     *
     * @param motive_id 动态id(评论id或动态id)
     * @param token     token
     * @return 返回订阅
     */
    @Override
    public Subscription addPostsPraise(String motive_id, String token, IBaseRequestCallBack iBaseRequestCallBack) {
        // Only topic and token are sent; the same call is used for both praise and un-praise.
        Map<String, String> map = new HashMap<>();
        map.put("topic", motive_id);
        map.put("token", token);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .addPostsPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 112));
    }

    /**
     * desc:删除评论、回复、动态
     *
     * @param token     token
     * @param type      类型(未使用)
     * @param motive_id 动态id(评论id或动态id)
     * @return 返回订阅
     */
    @Override
    public Subscription deletePosts(String token, String type, String motive_id, IBaseRequestCallBack iBaseRequestCallBack) {
        // Deletion is keyed on topic alone, whether the id is a post, a comment or a reply.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("topic", motive_id);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .deletePosts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 114));
    }

    /**
     * desc: 举报朋友圈动态
     * @param topic 举报内容(动态id, 评论id 回复id)
     * @param reason 举报原因
     * @return 返回订阅
     */
    @Override
    public Subscription onReport(String topic, String reason, IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> map = new HashMap<>();
        // Unlike the other calls, the token comes from AppUtils here instead of from the caller.
        map.put("token", AppUtils.getToken());
        map.put("topic", topic);
        map.put("reason", reason);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .onReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 119));
    }

    /**
     * desc:单个对象详情
     * @param account account(格式: 类型_id)
     * @param iBaseRequestCallBack iBasePresenter回调
     * @return 返回订阅
     */
    @Override
    public Subscription getSingleDetail(String account, IBaseRequestCallBack iBaseRequestCallBack) {
        // 先获取type和id值
        String type = account.substring(0, account.indexOf("_"));
        // Example: "acc_15" gives type "acc" and id "15". The id is everything after the first
        // underscore. Without an underscore, indexOf returns -1 and the substring above throws
        // StringIndexOutOfBoundsException.
        String id = account.substring(account.indexOf("_")+1);

        Map params = new ArrayMap();
        params.put("token", AppUtils.getToken());
        params.put("contact_id",id);
        params.put("channel", "1");

        int typeInt = 1;
        // Only the exact prefix "acc" maps to type 1; every other prefix becomes type 2.
        if (type.equals("acc")) {
            params.put("type", "1");
            typeInt = 1;
        }else{
            typeInt = 2;
            params.put("type", "2");
        }
        // The request carries its values in this query string. channel is always "1", and type is
        // the number chosen above, sent as text.
        String url = NetUtil.appendParams("activity/contact_info",
                "token", AppUtils.getToken(),
                "contact_id",id,
                "channel", "1",
                "type", typeInt+"");

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getSingleInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 109));
    }

}

/*
 * Runs the three notice requests against the main host through RetrofitManager. Each request runs
 * on the IO scheduler and delivers its result on the Android main thread. Each one passes its
 * callback to a BaseSubscriber together with its own code (17, 143 or 142). The list and
 * comment-list calls build a GET query string with NetUtil.appendParams, while posting a comment
 * sends form fields. The returned Subscription is the caller's handle for cancelling the request.
 */
package com.garvoto.homestead.home.notice;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.Api;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeModuleImpl implements NoticeModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取网络数据
     */
    @Override
    public Subscription getNoticeList(String token, IBaseRequestCallBack callBack) {
        // A Robust patch that claims this method supplies the Subscription instead, and the
        // request below is not made.
        if (PatchProxy.isSupport(new Object[]{token, callBack}, this, changeQuickRedirect, false, 1874, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{token, callBack}, this, changeQuickRedirect, false, 1874, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        }
        // Builds the notice/menu path with the token appended as a query parameter, and sends it
        // through Api.getNoticeList rather than through NoticeApi.
        String params = NetUtil.appendParams("notice/menu", "token", token);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getNoticeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 17));
    }

    //获取评论列表
    @Override
    public Subscription getCommentList(String token, int notice_id, IBaseRequestCallBack callBack) {
        if (PatchProxy.isSupport(new Object[]{token, new Integer(notice_id), callBack}, this, changeQuickRedirect, false, 1875, new Class[]{String.class, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{token, new Integer(notice_id), callBack}, this, changeQuickRedirect, false, 1875, new Class[]{String.class, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        }
        // notice_id is appended as a second query parameter, and the whole string goes to
        // NoticeApi.get as its @Url.
        String params = NetUtil.appendParams("v2/notice/comments", "token", token, "notice_id", notice_id);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(NoticeApi.class)
                .get(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 143));
    }


    //发表评论，可评论主体或跟评
    @Override
    public Subscription publishCommentList(String token, int notice_id, int comment_id, String content, IBaseRequestCallBack callBack) {
        if (PatchProxy.isSupport(new Object[]{token, new Integer(notice_id), new Integer(comment_id), content, callBack}, this, changeQuickRedirect, false, 1876, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, IBaseRequestCallBack.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{token, new Integer(notice_id), new Integer(comment_id), content, callBack}, this, changeQuickRedirect, false, 1876, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, IBaseRequestCallBack.class}, Subscription.class);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("notice_id", String.valueOf(notice_id));
        // A comment_id of 0 or below leaves the field out, so the comment is on the notice itself.
        // A positive id sends it, making the comment a reply to that comment.
        if (comment_id > 0) {
            params.put("comment_id", String.valueOf(comment_id));
        }
        // All values are strings because @FieldMap takes a Map<String, String>, which is why the
        // ints are converted with String.valueOf.
        params.put("content", content);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create((NoticeApi.class))
                .publishCommentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 142));
    }
}

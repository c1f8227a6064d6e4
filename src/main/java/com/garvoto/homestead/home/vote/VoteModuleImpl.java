/*
 * Sends the vote screen's three requests to the main host through a Retrofit-created Api: fetching
 * the vote list, uploading a signature image and posting a vote. Each call first goes through
 * PatchProxy. It then builds its parameters with the current token, runs the request on the IO
 * scheduler and hands the result to a BaseSubscriber on the Android main thread. The number given
 * to each BaseSubscriber (129, 118, 130) is the request code the callback later receives, so it
 * must match the presenter's switch.
 */
package com.garvoto.homestead.home.vote;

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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoteModuleImpl implements VoteModule {
    /**
     * Passed to every PatchProxy.proxy call below. When the proxy reports a call as supported,
     * that method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription getVoteDetail(String activityId, String keyword, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activityId, keyword, callBack}, this, changeQuickRedirect, false, 2000,
                new Class[]{String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // Here the parameters go in the URL, unlike postVote, which passes a map. The token,
        // activity_id and keyword are added through NetUtil.appendParams.
        String url = NetUtil.appendParams("/vote/list"
                , "token", AppUtils.getToken()
                , "activity_id", activityId
                , "keyword", keyword);
        // The network work runs on the IO scheduler and the callback runs on the main thread, so
        // the callback may touch views directly.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .getVoteDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 129));
    }

    @Override
    public Subscription uploadImage(String filePath, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath, callBack}, this, changeQuickRedirect, false, 2001,
                new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        File file = new File(filePath);
        List<File> files = new ArrayList<>();
        files.add(file);
        // The single path is wrapped in a one-element list so the shared multipart builder can be
        // reused. For example, one file gives three parts: the image, the token and the topic.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 118));
    }

    /**
     * Turns each file into a "media[]" form part named after the file, then adds a "token" part
     * taken from the login bean and a "topic" part fixed to voteSign. An empty list still yields
     * those two text parts. The list's starting capacity is only the file count, so it grows when
     * the two extra parts are added.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 2002,
                new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", file.getName(), requestBody);
            parts.add(part);
        }
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("topic", "voteSign"));
        return parts;
    }

    @Override
    public Subscription postVote(String id, String sign, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, sign, callBack}, this, changeQuickRedirect, false, 2003,
                new Class[]{String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("id", id);
        map.put("sign", sign);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .postVote(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 130));
    }
}

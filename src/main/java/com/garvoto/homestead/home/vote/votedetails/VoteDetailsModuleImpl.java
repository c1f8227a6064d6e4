/*
 * Performs the three network calls of the vote details screen through the Retrofit Api service on
 * the main host: loading a candidate, uploading a signature image and posting a vote. Each request
 * runs on the IO scheduler and delivers on the Android main thread through a BaseSubscriber. Each
 * subscriber carries a tag, 131, 118 or 130, that VoteDetailsPresenterImpl.requestSuccess and
 * requestError switch on. The returned Subscription is ignored by the presenter.
 */
package com.garvoto.homestead.home.vote.votedetails;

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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoteDetailsModuleImpl implements VoteDetailsModule {
    /**
     * Patch hook that PatchProxy consults at the top of each method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Subscription getCandiDate(String id, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, callBack}, this, changeQuickRedirect, false, 2031, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // appendParams adds the token and id pairs to the candidate path. postVote instead sends
        // the same two values in a map.
        String urlCandiDate = NetUtil.appendParams("/vote/candidate", "token", AppUtils.getToken(), "id", id);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getCandiDate(urlCandiDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(callBack, 131));
    }

    public Subscription uploadImage(String path, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, callBack}, this, changeQuickRedirect, false, 2032, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The single file is wrapped in a list so it can go through the multipart helper, which
        // also appends the token and topic fields.
        File file = new File(path);
        List<File> files = new ArrayList<>();
        files.add(file);
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).uploadImages(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(callBack, 118));
    }

    public Subscription postVote(String id, String path, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, path, callBack}, this, changeQuickRedirect, false, 2033, new Class[]{String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // sign carries the uploaded image address built in VoteDetailsActivity.uploadImageSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("id", id);
        params.put("sign", path);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).postVote(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(callBack, 130));
    }

    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 2034, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The capacity covers only the files, and the list grows for the two extra form fields.
        // For example, one file gives three parts: media[], token and topic.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Each file becomes a media[] part named after the file with a multipart/form-data
            // body, so several files share the same field name.
            parts.add(MultipartBody.Part.createFormData("media[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        // This token comes from the login bean, while the other two requests use
        // AppUtils.getToken.
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("topic", "voteSign"));
        return parts;
    }
}

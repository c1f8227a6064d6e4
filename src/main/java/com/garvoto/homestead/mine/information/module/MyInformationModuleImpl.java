/*
 * Sends profile updates and image uploads to the main host through Retrofit. Each call builds an
 * Api proxy, runs the request on the io scheduler, and delivers the result on the Android main
 * thread to a BaseSubscriber that wraps the caller's callback together with a fixed number. Every
 * method first asks the Robust PatchProxy whether a hot patch replaces it, and if so returns the
 * patch's result instead. Before an upload is built, the files are turned into multipart parts,
 * and token and topic fields are added after them.
 */
package com.garvoto.homestead.mine.information.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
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

public class MyInformationModuleImpl implements MyInformationModule {

    /**
     * Static Robust hook that PatchProxy.proxy reads at the top of each method to decide whether a
     * patch takes over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription updateProfile(String token, String nickname, String realname, String head_photo, String birth_date, String sex, String signature, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, nickname, realname, head_photo, birth_date, sex, signature, requestCallBack}, this, changeQuickRedirect, false, 3346, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // All seven fields go into one map that Api.updateProfile receives. HashMap keeps null
        // values, so a null argument still produces an entry under its key.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("nickname", nickname);
        params.put("realname", realname);
        params.put("head_photo", head_photo);
        params.put("birth_date", birth_date);
        params.put("sex", sex);
        params.put("signature", signature);
        // Network work runs on the io scheduler and observeOn moves the callback to the main
        // thread, so the callback may touch views. 29 is passed to BaseSubscriber with the
        // callback, while uploadImages passes 117.
        Subscription subscription = RetrofitManager
                .getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .updateProfile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 29));
        return subscription;
    }

    @Override
    public Subscription uploadImages(List<File> files, IBaseRequestCallBack requestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files, requestCallBack}, this, changeQuickRedirect, false, 3347, new Class[]{List.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The parts are built before the request, so the login token they carry is read when this
        // method is called.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        Subscription subscription = RetrofitManager
                .getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack, 117));
        return subscription;
    }

    //将文件转成Part
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Even this private helper goes through the patch check, so a patch can supply the whole
        // part list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 3348, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The initial capacity covers only the files, and the token and topic parts added below
        // grow the list past it. An empty file list yields just those two parts. Two files give
        // four parts in order: media[], media[], token, topic.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Every file is sent with the same generic multipart/form-data type rather than one
            // based on its extension, and OkHttp reads the file when the body is written.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // All files share the form name media[], and each part carries its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", file.getName(), requestBody);
            parts.add(part);
        }
        // The token comes from the stored login bean rather than from a parameter, so uploads use
        // whatever login is saved at call time.
        MultipartBody.Part part = MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken());
        parts.add(part);
        // The topic field is fixed to release_circle for every upload made through this class.
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("topic", "release_circle");
        parts.add(part2);
        return parts;
    }
}

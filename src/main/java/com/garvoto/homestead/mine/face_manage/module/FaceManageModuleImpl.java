/*
 * Implements the face-management module by turning each operation's arguments into a request and
 * sending it through the Retrofit instance for the chosen host. Every chain runs the request on
 * the io scheduler and delivers it to a BaseSubscriber on the Android main thread. That subscriber
 * wraps the caller's callback together with an integer tag that differs for each method here.
 * Depending on the operation, requests go out as query-string paths, multipart parts or a field
 * map, and only uploadFace targets FACE_HOST. Each method first lets the patch proxy supply a
 * replacement Subscription.
 */
package com.garvoto.homestead.mine.face_manage.module;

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
import com.garvoto.homestead.mine.face_manage.FaceManageApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceManageModuleImpl implements FaceManageModule {

    /**
     * Patch hook consulted at the start of each method; when a patch supports the call, its result
     * is cast to Subscription and returned unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state, so one instance can serve any number of calls.
     */
    public FaceManageModuleImpl() {
    }

    @Override
    public Subscription queryFaceList(String token, int device_type, int page, int pageSize, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, device_type, page, pageSize, callBack}, this, changeQuickRedirect, false, 3244, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        } else {
            // Builds the relative path with token, device_type, page and limit parameters, where
            // limit carries pageSize; for example, page 2 with pageSize 15 asks for limit 15.
            String url = NetUtil.appendParams("face/face_list", "token", token, "device_type", device_type, "page", page, "limit", pageSize);
            return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(FaceManageApi.class).queryFaceList(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(callBack, 40));
        }
    }

    @Override
    public Subscription deleteFace(String token, int id, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, id, callBack}, this, changeQuickRedirect, false, 3245, new Class[]{String.class, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        } else {
            // Only the token and the record id go with the delete request.
            String url = NetUtil.appendParams("face/delete", "token", token, "id", id);
            return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(FaceManageApi.class)
                    .deleteFace(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(callBack, 41));
        }
    }

    @Override
    public Subscription uploadFace(String token, int communityId, int estateId, String identityMark, String imageFile, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, communityId, estateId, identityMark, imageFile, callBack}, this, changeQuickRedirect, false, 3246, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        } else {
            // Parts are added in this order: four text parts, then the image read from the
            // imageFile path; communityId and estateId are boxed before becoming parts.
            List<MultipartBody.Part> fileList = new ArrayList<>();
            fileList.add(NetUtil.CreatePart("token", token));
            fileList.add(NetUtil.CreatePart("communityId", Integer.valueOf(communityId)));
            fileList.add(NetUtil.CreatePart("estateId", Integer.valueOf(estateId)));
            fileList.add(NetUtil.CreatePart("identityMark", identityMark));
            fileList.add(NetUtil.CreateFilePart("imageFile", imageFile));
            // The upload goes to FACE_HOST rather than MAIN_HOST, and its subscriber gets the
            // extra false argument that the list and delete calls do not pass.
            return RetrofitManager.getInstance(HostType.FACE_HOST).getRetrofit().create(FaceManageApi.class)
                    .uploadFace(fileList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(callBack, 42, false));
        }
    }

    @Override
    public Subscription uploadId(String token, int id, String filePath, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, id, filePath, callBack}, this, changeQuickRedirect, false, 3247, new Class[]{String.class, Integer.TYPE, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        } else {
            // Text parts token and id come first, then the ID-card image from filePath under the
            // part name "file".
            List<MultipartBody.Part> fileList = new ArrayList<>();
            fileList.add(NetUtil.CreatePart("token", token));
            fileList.add(NetUtil.CreatePart("id", Integer.valueOf(id)));
            fileList.add(NetUtil.CreateFilePart("file", filePath));
            return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(FaceManageApi.class)
                    .uploadID(fileList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(callBack, 420, false));
        }
    }

    @Override
    public Subscription updateId(String token, int id, String idCard, String realName, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, id, idCard, realName, callBack}, this, changeQuickRedirect, false, 3248, new Class[]{String.class, Integer.TYPE, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        } else {
            // The map takes its token from AppUtils.getToken() rather than from the token
            // argument; id becomes a string by concatenation, so 7 is sent as "7".
            HashMap<String, String> map = new HashMap<>();
            map.put("token", AppUtils.getToken());
            map.put("id", "" + id);
            map.put("idcard", idCard);
            map.put("realname", realName);
            // Goes through the shared Api interface instead of FaceManageApi, with the same
            // io-to-main-thread scheduling as the other methods.
            return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                    .updateId(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(callBack, 1200));
        }
    }

    @Override
    public Subscription confirmFace(String token, int id, IBaseRequestCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, id, callBack}, this, changeQuickRedirect, false, 3249, new Class[]{String.class, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        } else {
            // Same form as updateId without the card fields: the token comes from
            // AppUtils.getToken() and the id is sent as a string.
            HashMap<String, String> map = new HashMap<>();
            map.put("token", AppUtils.getToken());
            map.put("id", "" + id);
            return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                    .confirmFace(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(callBack, 120));
        }
    }

}

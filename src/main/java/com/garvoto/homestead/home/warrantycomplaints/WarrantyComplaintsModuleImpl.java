/*
 * Runs the network calls for repair and complaint requests. Each method builds a request, runs it
 * on the IO scheduler, delivers the result on the Android main thread and hands it to a
 * BaseSubscriber tagged with a request code. The callback tells replies apart by that code: 13 for
 * complaint types, 14 for time ranges, 15 for a new report, and 117 to 119 for media uploads. Each
 * method returns its Subscription. Media uploads and the report submission are sent as multipart
 * form parts.
 */
package com.garvoto.homestead.home.warrantycomplaints;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarrantyComplaintsModuleImpl implements WarrantyComplaintsModule {
    /**
     * When a loaded patch handles a call, PatchProxy.proxy reports isSupported and its result is
     * returned in place of the network call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Subscription getComplaint(String token, IBaseRequestCallBack iBaseRequestCallBack) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, iBaseRequestCallBack}, this, changeQuickRedirect, false, 2112, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // NetUtil.appendParams joins the feedback/types path with the token key and value to form
        // the argument passed to Api.getComplaint.
        String param = NetUtil.appendParams("feedback/types", "token", token);
        // Code 13 makes the presenter pass the raw reply to getComplaintSuccess.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getComplaint(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 13));
    }

    @Override
    public Subscription getRepairTime(String token, String date, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, date, iBaseRequestCallBack}, this, changeQuickRedirect, false, 2113, new Class[]{String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // Same pattern with a second key pair, date. The reply carries code 14 and reaches
        // getRepairTimeSuccess.
        String param = NetUtil.appendParams("feedback/time_range", "token", token, "date", date);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getRepairTime(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 14));

    }

    @Override
    public Subscription uploadImages(List<File> file, int mediaType, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file, new Integer(mediaType), iBaseRequestCallBack}, this, changeQuickRedirect, false, 2114, new Class[]{List.class, Integer.TYPE, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // Only a mediaType of 1, 2 or 3 gives a code the presenter has a case for. For example, 2
        // gives 116 + 2 = 118, which the presenter turns back into 2. Any other value gives a code
        // that no case in its switch handles.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(file);
        // Request codes 117, 118 and 119 route the reply to the upload case, which parses it as
        // BeanUploadImage; they carry the media kind 1, 2 or 3 back with it.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 116 + mediaType));

    }

    @Override
    public Subscription createWarrantyComplaints(String token, String typeId, String content, String contactName, String contactPhone, String image
            , String video, String voice, String startTime, String endTime, String isAnonymous, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, typeId, content, contactName, contactPhone, image, video, voice, startTime, endTime, isAnonymous, iBaseRequestCallBack}, this, changeQuickRedirect, false, 2115, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        Map map = new ArrayMap();
        map.put("token", token);
        map.put("type_id", typeId);
        map.put("content", content);
        map.put("contact_name", contactName);
        map.put("contact_phone", contactPhone);
        map.put("image[]", image);
        map.put("video[]", video);
        map.put("voice[]", voice);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("is_anonymous", isAnonymous);
        List<MultipartBody.Part> parts = new ArrayList<>();

        // image, video and voice must be non-null, because each is split on commas. Every item
        // becomes its own repeated part; for example, "a.jpg,b.jpg" gives two image[] parts.
        List<String> imageList = Arrays.asList(image.split(","));

        for (int i = 0; i < imageList.size(); i++) {
            parts.add(MultipartBody.Part.createFormData("image[]", imageList.get(i)));
        }
        List<String> videoList = Arrays.asList(video.split(","));
        for (int i = 0; i < videoList.size(); i++) {
            parts.add(MultipartBody.Part.createFormData("video[]", videoList.get(i)));
        }
        List<String> voiceList = Arrays.asList(voice.split(","));
        for (int i = 0; i < voiceList.size(); i++) {
            parts.add(MultipartBody.Part.createFormData("voice[]", voiceList.get(i)));
        }
        // The token part is read from the stored login bean, not from the token argument. The
        // remaining fields go in as single text parts after the media lists.
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("type_id", typeId));
        parts.add(MultipartBody.Part.createFormData("content", content));
        parts.add(MultipartBody.Part.createFormData("contact_name", contactName));
        parts.add(MultipartBody.Part.createFormData("contact_phone", contactPhone));

        parts.add(MultipartBody.Part.createFormData("start_time", startTime));

        parts.add(MultipartBody.Part.createFormData("end_time", endTime));
        parts.add(MultipartBody.Part.createFormData("is_anonymous", isAnonymous));


        // The reply carries code 15 and reaches the view's createSuccess.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).createWarrantyComplaints(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, 15));

    }


    /**
     * 把文件列表转换成上传用的 MultipartBody.Part 列表
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // When a loaded patch handles a call, its list is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 2116, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // files must be non-null. The list is pre-sized to the file count, although two more parts
        // are added after the loop.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 没有判断file的类型
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every file goes under the same repeated field name, media[], with its own file name
            // as the part's filename.
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", file.getName(), requestBody);
            parts.add(part);
        }
        // The token and topic parts follow the files. The topic is always release_circle, and an
        // empty file list still sends these two parts.
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("topic", "release_circle"));
        return parts;
    }
}

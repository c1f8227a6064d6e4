/*
 * Builds and sends the two create-activity requests with Retrofit and RxJava. addActivities sends
 * the form as string fields, and uploadImage turns files into multipart parts. Both requests run
 * on the io scheduler and deliver on the main thread. Each is tagged with a request code, 100 for
 * adding and 117 for uploading, that the presenter switches on.
 */
package com.garvoto.homestead.communityactivities.addactivities;

import android.util.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *   创建活动
 */
public class AddActivitiesModuleImpl implements AddActivitiesModule {


    @Override
    public Subscription addActivities(String token, String community_no, String title, String notice, String cover_image,boolean popularize, boolean is_real_name, IBaseRequestCallBack callBack) {
        // All values go as strings: type is always "1", and the two flags become "1" or "0".
        Map<String, String> map = new ArrayMap<>();
        map.put("token", token);
        map.put("community_no", community_no);
        map.put("title", title);
        map.put("notice", notice);
        map.put("cover_image", cover_image);
        map.put("type", "1");
        // For example, popularize true becomes "1" and false becomes "0".
        map.put("popularize", popularize ? "1":"0");
        map.put("is_real_name", is_real_name?"1":"0");
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .addActivity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 100));  //添加活动请求码
    }

    @Override
    public Subscription uploadImage(List<File> files, IBaseRequestCallBack callBack) {
        //准备上传图片
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 117));  //上传图片请求码
    }

    /**
     * Each file becomes one "media[]" part named after the file. The token and topic fields are
     * then appended, so an empty list still sends those two parts.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // The capacity covers the files only; the two extra parts let the list grow.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", file.getName(), requestBody);
            parts.add(part);
        }
        // The token here comes from the login bean, not from a parameter, unlike the add request.
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("topic", "release_circle"));
        return parts;
    }

}

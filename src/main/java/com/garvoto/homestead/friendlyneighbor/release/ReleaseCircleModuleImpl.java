/*
 * Builds multipart requests for publishing a post and sends them to the main host through the Api
 * interface, running on an io thread and observing results on the main thread. Image uploads send
 * file contents, while addPosts sends only text fields, splitting the comma-separated media string
 * into repeated media[] fields. Each request carries a fixed code for the callback: 118 for a
 * single image, 117 for an image list and 113 for the post.
 */
package com.garvoto.homestead.friendlyneighbor.release;

import androidx.collection.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.luck.picture.lib.entity.LocalMedia;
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

/**
 * 发布社交圈
 */
public class ReleaseCircleModuleImpl implements ReleaseCircleModule{

    @Override
    public Subscription uploadImage(String imagePath, IBaseRequestCallBack callBack) {
        File file = new File(imagePath);
        // OkHttp reads the file when it writes the body, so the path must still point to a
        // readable file when the request runs, not only when this method is called.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .uploadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 118));
    }

    @Override
    public Subscription uploadImages(List<LocalMedia> imagePath,IBaseRequestCallBack callBack){
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            // Each picked LocalMedia becomes a File from its path. An empty list gives a request
            // with only the token and topic fields.
            files.add(new File(imagePath.get(i).getPath().toString()));
        }

        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 117));
    }


    @Override
    public Subscription addPosts(String token, String content, String media, IBaseRequestCallBack callBack) {

        Map<String, String> params = new ArrayMap<>();
        params.put("media[]", media);
        params.put("content", content);
        params.put("token", token);
        // The media string is split on commas into one media[] part per item. For example,
        // "a.jpg,b.jpg" gives two parts, followed by token and content. Media must not be null,
        // because split is called on it.
        List<String> imgList = Arrays.asList(media.split(","));
        List<MultipartBody.Part> parts = new ArrayList<>(imgList.size());

        for (int i = 0; i < imgList.size(); i++) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", imgList.get(i));
            parts.add(part);
        }
        // The token sent here is read from the stored login bean, not from the token argument.
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("content", content));
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .addPosts(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 113));
    }

    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files){

        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for(File file : files){
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", file.getName(), requestBody);
            parts.add(part);
        }
        // Token and a fixed topic field are added after all file parts, so two images give four
        // parts in total.
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("topic", "release_circle"));
        return parts;
    }

}

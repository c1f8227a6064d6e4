/*
 * Sends the community chat requests to the main host through Retrofit and hands each result to the
 * caller's IBaseRequestCallBack. Every method builds its request data, subscribes on the io
 * scheduler, observes on the Android main thread and wraps the callback in a BaseSubscriber with
 * its own number (144, 118, 117, 113). The image uploads turn local files into multipart parts,
 * while publishing sends a key-value map.
 */
package com.garvoto.homestead.chat.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.chat.CommunityChatApi;
import com.garvoto.homestead.util.KeyValuePair;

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

public class CommunityChatModuleImpl implements CommunityChatModule {
    @Override
    public Subscription getServiceList(String access_token, int community_id, IBaseRequestCallBack callBack) {
        // The token and community id are passed to NetUtil.appendParams as alternating name and
        // value arguments, so the GET needs no separate query map.
        String url = NetUtil.appendParams("activity/service_list",
                "token", access_token,
                "community_id", community_id);
        // A fresh Api proxy is created on each call from the shared main-host Retrofit instance.
        // Callbacks run on the main thread because of observeOn, so the callback may touch views.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 144));

    }

    @Override
    public Subscription uploadImage(String imagePath, IBaseRequestCallBack callBack) {
        // The path is not checked here. RequestBody reads the file's bytes only when OkHttp writes
        // the request, so a missing file shows up when the request runs.
        File file = new File(imagePath);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", file.getName(), imgBody);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 118));
    }

    @Override
    public Subscription uploadImages(List<LocalMedia> selectList, IBaseRequestCallBack callBack) {
        // selectList must not be null, because size() is called on it. An empty list still sends a
        // request that carries only the token and topic parts.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            files.add(new File(selectList.get(i).getPath().toString()));
        }
        // The helper adds the media parts first and then the token and topic, so callers pass only
        // the image files.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 117));
    }

    @Override
    public Subscription publishContent(String access_token, String content, List<String> path, IBaseRequestCallBack callBack) {

        // This map is the only thing handed to publishHelpContent. It receives each media[] entry,
        // then the token, then the content.
        Map<String, String> map = new KeyValuePair<>();
        List<MultipartBody.Part> partList = new ArrayList<>();
        // A null path list counts as zero photos, so the content can be published with no media
        // entries.
        int totalPhoto = path == null ? 0 : path.size();
        for (int i = 0; i < totalPhoto; i++) {
            String thisPhotoUrl = path.get(i);
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", thisPhotoUrl);
            map.put("media[]",thisPhotoUrl);

            partList.add(part);
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("token", access_token);
        map.put("token", access_token);
        partList.add(part);

        MultipartBody.Part part1 = MultipartBody.Part.createFormData("content", content);
        partList.add(part1);
        map.put("content", content);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(CommunityChatApi.class)
                .publishHelpContent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 113));

    }

    /**
     * Builds one media[] part per file, using the file name as the upload name. It then appends a
     * token read from the stored login at call time, not from any argument, plus the fixed topic
     * "release_circle".
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", file.getName(), requestBody);

            parts.add(part);
        }
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        parts.add(MultipartBody.Part.createFormData("topic", "release_circle"));
        return parts;
    }


}

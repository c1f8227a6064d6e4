/*
 * Implements the idle-goods operations as HTTP calls to the main host through RetrofitManager.
 * Goods lists, comments, tags and the user's own goods are fetched with GET paths built by
 * NetUtil.appendParams, while posting comments, publishing, updating and deleting send POST form
 * maps. Image upload turns each LocalMedia path into a File, then into multipart parts followed by
 * token and topic fields. Every request is subscribed on the RxJava IO scheduler and observed on
 * the Android main thread through a BaseSubscriber that forwards to the caller's callback.
 */
package com.garvoto.homestead.useless.module;

import android.text.TextUtils;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.GlobalApi;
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

/**
 * Holds no fields, so one instance can serve any number of concurrent requests; each call builds
 * its own Retrofit service proxy.
 */
public class UselessModuleImpl implements UselessModule {
    @Override
    public Subscription queryGoodsList(String token, String keywords, int page, int limit, IBaseRequestCallBack callBack) {
        // Query parameters follow the path as alternating name and value arguments, mixing strings
        // and ints; keeping the pairs aligned is required or names and values shift.
        String url = NetUtil.appendParams(
                "idle_goods/list",
                "token", token,
                "_search_keywords",keywords,
                "page",page,
                "limit",limit);

        // subscribeOn moves the network call off the caller's thread, and observeOn makes
        // BaseSubscriber run on the main thread so the callback may touch views; mineGoods and
        // queryGoodsCommentList pass the same 140 code.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 140));
    }

    /**
     * Loads the comments of one goods item; goodsId is sent as a string, unlike the int ids used
     * by update and delete.
     */
    @Override
    public Subscription queryGoodsCommentList(String token,String goodsId, IBaseRequestCallBack callBack) {
        String url = NetUtil.appendParams(
                "idle_goods_comment/list",
                "token", token,
                "idle_goods_id",goodsId);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 140));
    }

    /**
     * Posts a comment as a form map; the request code 141 differs from the listing calls.
     */
    @Override
    public Subscription publishGoodsCommentList(String token,String goodsId,String content,String parentId, IBaseRequestCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("idle_goods_id",goodsId);
        map.put("content",content);
        // TextUtils.isEmpty is true for both null and "", so for parentId "" the map holds only
        // token, idle_goods_id and content, and no parent_id field is sent.
        if (!TextUtils.isEmpty(parentId)) {
            map.put("parent_id",parentId);
        }

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .post("idle_goods_comment/send",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 141));
    }

    /**
     * Uploads local images in one multipart request; a null list throws at size(), while an empty
     * list still sends the token and topic parts.
     */
    @Override
    public Subscription uploadImages(List<LocalMedia> localMediaList, IBaseRequestCallBack callBack) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0;i<localMediaList.size();i++) {
            // getPath() must not be null for each entry, and the file is not checked for existence
            // here, so a missing file surfaces only when the request body is written.
            File file = new File(localMediaList.get(i).getPath().toString());
            fileList.add(file);
        }
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(fileList);

        // Uses the Api service rather than GlobalApi, with request code 117.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber
                        (callBack, 117));
    }

    /**
     * Searches tags by keyword alone; unlike the other calls, no token is added to the path.
     */
    @Override
    public Subscription requestTags(String keyword, IBaseRequestCallBack callBack) {
        String url = NetUtil.appendParams(
                "idle_goods_tags",
                "keyword", keyword);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 146));
    }

    @Override
    public Subscription publishGoods(String token, String description, List<String> mediaList, String price, int communityId, double longitude, double latitude, String tags, IBaseRequestCallBack callBack) {
        List<String> media = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Each media URL is put under the same media[] key, so all of them survive only if
        // KeyValuePair keeps repeated keys; a HashMap would keep just the last one.
        Map<String, String> map = new KeyValuePair<>();
        if (mediaList!=null&&mediaList.size()!=0) {
            for (int i=0;i<mediaList.size();i++) {
                map.put("media[]",mediaList.get(i));
            }
        }
        // Numbers become strings with String.valueOf, so communityId 12 is sent as "12" and
        // longitude 0.0 as "0.0".
        map.put("token",token);
        map.put("description",description);
        map.put("price",price);
        map.put("community_id",String.valueOf(communityId));
        map.put("longitude",String.valueOf(longitude));
        map.put("latitude",String.valueOf(latitude));
        map.put("tags",tags);
        // Publishing and updating both hand request code 145 to BaseSubscriber.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .post("idle_goods/publish",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 145));

    }

    /**
     * Builds the same form as publishGoods, with media[] entries first, and adds idle_goods_id to
     * select the item.
     */
    @Override
    public Subscription updateGoods(String token, int idleGoodsId,String description, List<String> mediaList, String price, int communityId, double longitude, double latitude, String tags, IBaseRequestCallBack callBack) {
        Map<String, String> map = new KeyValuePair<>();
        if (mediaList!=null&&mediaList.size()!=0) {
            for (int i=0;i<mediaList.size();i++) {
                map.put("media[]",mediaList.get(i));
            }
        }
        map.put("token",token);
        map.put("description",description);
        map.put("price",price);
        map.put("community_id",String.valueOf(communityId));
        map.put("longitude",String.valueOf(longitude));
        map.put("latitude",String.valueOf(latitude));
        map.put("tags",tags);
        // The only field that separates an update form from a publish form; idleGoodsId 7 is sent
        // as "7".
        map.put("idle_goods_id",String.valueOf(idleGoodsId));


        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .post("idle_goods/update",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 145));

    }

    /**
     * Deletion needs only the token and the item id, sent with request code 147.
     */
    @Override
    public Subscription deleteGoods(String token, int idleGoodsId, IBaseRequestCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("idle_goods_id",String.valueOf(idleGoodsId));

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .post("idle_goods/delete",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 147));
    }

    /**
     * Lists the user's own goods by page; it sends no keyword, unlike queryGoodsList.
     */
    @Override
    public Subscription mineGoods(String token, int page, int limit, IBaseRequestCallBack callBack) {
        String url = NetUtil.appendParams(
                "idle_goods/mine",
                "token", token,
                "page", page,
                "limit", limit);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(GlobalApi.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, 140));    }

    /**
     * Produces one part per file followed by exactly two fixed fields, so three files give five
     * parts.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Each file is streamed as a request body labelled multipart/form-data.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file name becomes the part's filename and all files share the media[] field
            // name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("media[]", file.getName(), requestBody);
            parts.add(part);
        }
        // Reads the token from the stored login state instead of a parameter, so a logged-in user
        // must exist before uploadImages is called.
        parts.add(MultipartBody.Part.createFormData("token", AppUtils.getLoginBean().getToken()));
        // Adds a fixed topic field with the value release_useless to every upload.
        parts.add(MultipartBody.Part.createFormData("topic","release_useless"));
        return parts;
    }

}

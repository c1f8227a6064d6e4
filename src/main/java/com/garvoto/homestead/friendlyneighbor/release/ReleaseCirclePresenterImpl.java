/*
 * Connects the publishing screen to ReleaseCircleModuleImpl, passing itself as the callback and
 * turning replies into view calls. Gson parses image upload replies into BeanUploadImage before
 * they reach the view, while the post reply is passed on as raw JSON.
 */
package com.garvoto.homestead.friendlyneighbor.release;

import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCirclePresenterImpl extends BasePresenterImpl<ReleaseCircleView> implements  ReleaseCirclePresenter{

    List<BeanUploadImage> beanUploadImages = new ArrayList<>();
    private int imgs;
    private ReleaseCircleModule module = new ReleaseCircleModuleImpl();

    public ReleaseCirclePresenterImpl(ReleaseCircleView view) {
        super(view);
    }

    @Override
    public void uploadImage() {
        // The path is read from the view at call time, so view must be non-null when this is
        // called.
        module.uploadImage(view.getImageFilePath(),this);
    }

    @Override
    public void uploadImages(List<LocalMedia> imagePath) {
        module.uploadImages(imagePath,this);
    }

    @Override
    public void addPosts(String token, String topic, String content, String media, String other) {
        // Only token, content and media are passed on to the module.
        module.addPosts(token,content,media,this);
    }

    @Override
    public void requestSuccess(JsonObject msg, int request) {
        super.requestSuccess(msg, request);
        switch (request){
            case 118:
                if (null != view)
                    view.uploadImageSuccess(new Gson().fromJson(msg,BeanUploadImage.class));
                break;
            case 117:
                if (null != view) {
                    // For code 117 the reply is read as a BaseBeant wrapper and only its data
                    // object goes to the view. The anonymous TypeToken subclass keeps the generic
                    // type that Gson needs at runtime.
                    BaseBeant<BeanUploadImage> bean = new Gson().fromJson(msg,new TypeToken<BaseBeant<BeanUploadImage>>(){}.getType());
                    BeanUploadImage imageBean = bean.getData();
                    view.uploadImagesSuccess(imageBean);
                }
                break;
            case 113:
                if (null != view)
                    view.addPostsSuccess(msg);
                break;
        }

    }

    @Override
    public void requestError(String msg, int request) {
        super.requestError(msg, request);
        switch (request){
            case 118:
                if (null != view)
                    view.onError(msg);
                break;
            case 117:
                if (null != view)
                    view.onError(msg);
                break;
            case 113:
                if (null != view)
                    view.onError(msg);
                break;
        }
        // Every failure is also shown as a toast, including codes not listed above.
        UIUtils.showToast(msg);
    }


}

/*
 * Serves ads from the app's own ad list. initAdAfterSecret creates a SelfAdModule, loads the saved
 * ads into loadedAdData and requests fresh ones with this object as callback. A response with
 * request code 3 tags each ad with the response's type and passes the list to downloadAdData for
 * pre-download. showLauncher shows a random saved ad through AdScreen when any exist, and
 * otherwise reports the ad finished. This class never assigns requested ads to loadedAdData.
 */
package com.garvoto.homestead.ad.self_manage;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.google.gson.JsonObject;
import com.garvoto.homestead.ad.IAdInterfaceImpl;
import com.garvoto.homestead.bean.AdBean;

import java.util.List;

/**
 * 自管广告
 */
public class AdSelfManagement extends IAdInterfaceImpl implements IBaseRequestCallBack {

    private SelfAdModule module;
    private List<AdBean> loadedAdData;

    /**
     * Must run before showLauncher; until then loadedAdData is null and hasAd is false.
     */
    @Override
    public void initAdAfterSecret(Context context) {
        //init
        module = new SelfAdModule();
        //load saved ad-data
        loadedAdData = module.loadLocalAd();
        //request latest ad-data
        module.requestAd(this);
    }

    @Override
    public boolean sdkInitSuccess() {
        // Reports whether saved ads exist, not whether the network request succeeded.
        return hasAd();
    }

    @Override
    public void showLauncher(Activity activity, ViewGroup container) {
        //show ad
        if (hasAd()) {
            // onAdLoaded fires before the screen is built; the same listener then hears
            // onAdFinished from AdScreen when the ad ends.
            getAdEventListener().onAdLoaded();
            AdScreen adScreen = new AdScreen(activity, container, getAdEventListener());
            adScreen.show(loadedAdData);
        }else{
            getAdEventListener().onAdFinished();
        }

    }

    @Override
    public void showOpenDoorPop(Activity activity, ViewGroup container) {
        //没有开门弹窗广告，自管广告平台不需要处理
        Log.e("AdSelfManagement", "no 'Open Door Pop' to show.");
        // No pop-up exists for this source, so the listener is released at once.
        getAdEventListener().onAdFinished();
    }

    private void onAdRequested(List<AdBean> adList) {
        module.downloadAdData(adList); //pre download network data
    }

    private boolean hasAd() {
        return loadedAdData != null && !loadedAdData.isEmpty();
    }

    @Override
    public void beforeRequest() {

    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        if (bean == null) return;
        // Only request code 3 carries an ad list; every other code is ignored.
        switch (requestCode) {
            case 3:
                List<AdBean> adList = bean.getDataList(AdBean.class, "list");
                // Read from the "type" field of the response's data object; if that field is
                // absent, get returns null and getAsString throws.
                String adType = bean.getData().getAsJsonObject().get("type").getAsString();
                if (adList != null && !adList.isEmpty()) {
                    for (AdBean adBean : adList) {
                        // Every ad in one response gets the same type, which AdScreen uses to
                        // choose between image and video.
                        adBean.setType(adType);
                    }
                }
                // Reached even for a null or empty list.
                onAdRequested(adList);
                break;
        }
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {

    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode, boolean isCache) {

    }

    /**
     * Errors are ignored, so loadedAdData keeps whatever was loaded from local storage.
     */
    @Override
    public void requestError(BaseBean bean, int requestCode) {

    }

    @Override
    public void requestError(String message, int requestCode) {

    }

    @Override
    public void requestComplete() {

    }

    @Override
    public void initAdBeforeSecret(Context context) {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onPageFinish() {

    }
}

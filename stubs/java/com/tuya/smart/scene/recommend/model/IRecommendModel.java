// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.recommend.model;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface IRecommendModel {
    void getProductUrl(String productIds);

    void unLikeRecommend(long homeId, long sceneId);

    void getMobileServiceStatus();

    void getSMSServiceStatus();

    void getServiceInfo();

    void saveRecommendScene(SmartSceneBean scene);

    void onDestroy();

    boolean isRecommended();
}

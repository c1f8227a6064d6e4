// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.domain.api.api;

import com.tuya.smart.domain.api.callback.ITuyaSceneListDataCallback;
import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.List;

public interface ISceneListUseCase {
    void getSceneListData(long homeId, ITuyaSceneListDataCallback listener);

    void getNormalSceneList(long homeId, ITuyaSceneListDataCallback listener);

    List<SmartSceneBean> getInvalidManualList();

    List<SmartSceneBean> getInvalidSmartList();

    void getRecommendSceneListData(long homeId, ITuyaSceneListDataCallback listener);

    void getHomeRecommendSceneListData(long homeId, ITuyaSceneResultCallback<List<SmartSceneBean>> callback);

    void removeRecommendScene(long homeId, String sceneId, ITuyaResultCallback<Boolean> callback);

    void getCollectSceneListData(long homeId, ITuyaSceneListDataCallback listener);

    void getMoreRecommendSceneListData(long homeId, ITuyaSceneResultCallback<Object> resultCallback);

    void getSceneAppearances();

    boolean isSupportMall();

    List<SmartSceneBean> getNormalManualSceneBeans();

    List<SmartSceneBean> getNormalSmartSceneBeans();

    List<SmartSceneBean> getLocalRecommendManualSceneBeans();

    List<SmartSceneBean> getLocalRecommendSmartSceneBeans();

    List<SmartSceneBean> getLocalCollectionSmartSceneBeans();

    List<SmartSceneBean> getLocalCollectionManualSceneBeans();

    void updateCache(List<SceneBean> sceneBeans);

    void loadSceneLimitCount(long homeId);

    void onDestroy();
}

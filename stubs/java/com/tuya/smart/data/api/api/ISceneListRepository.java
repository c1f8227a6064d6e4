// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.data.api.api;

import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import java.util.List;

public interface ISceneListRepository {
    void getSceneListData(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void getNormalSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    List<SmartSceneBean> getInvalidManualList();

    List<SmartSceneBean> getInvalidSmartList();

    void getRecommendSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void getHomeRecommendListData(long homeId, ITuyaSceneResultCallback<List<SmartSceneBean>> callback);

    void removeRecommendScene(long homeId, String sceneId, ITuyaResultCallback<Boolean> callback);

    void getCollectSceneList(long homeId, ITuyaResultCallback<List<SmartSceneBean>> callback);

    void getMoreRecommendData(long homeId, ITuyaResultCallback<Object> callback);

    void getSceneAppearance();

    List<SmartSceneBean> getNormalManualSceneBeans();

    List<SmartSceneBean> getNormalSmartSceneBeans();

    List<SmartSceneBean> getLocalRecommendManualSceneBeans();

    List<SmartSceneBean> getLocalRecommendSmartSceneBeans();

    List<SmartSceneBean> getLocalCollectionSmartSceneBeans();

    List<SmartSceneBean> getLocalCollectionManualSceneBeans();

    void upDateCache(List<SceneBean> sceneBeans);

    void loadSceneLimitCount(long homeId);
}

// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.data.respository.remote;

import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import java.util.List;

public interface ISceneListRemoteRepository {
    void getSceneListData(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void getNormalSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    List<SmartSceneBean> getInvalidManualList();

    List<SmartSceneBean> getInvalidSmartList();

    void getRecommendSceneListData(long homeId, SceneCacheDataManager.SceneDataRequestListener listener);

    void getHomeRecommendSceneListData(long homeId, ITuyaSceneResultCallback<List<SmartSceneBean>> callback);

    void removeRecommendScene(long homeId, String sceneId, ITuyaResultCallback<Boolean> callback);

    void getCollectSceneListData(long homeId, ITuyaResultCallback<List<SmartSceneBean>> listener);

    void getMoreRecommendSceneListData(long homeId, ITuyaResultCallback<Object> resultCallback);

    void loadSceneNumLimit(long homeId);

    void getSceneAppearance();
}

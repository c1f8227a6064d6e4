/*
 * Serves scene lists that are already held in memory. Each read asks the SceneDataModelManager
 * singleton for its list of normal, recommended or collected scenes, split into manual and smart
 * kinds. The one write hands raw SceneBean lists to the SceneCacheDataManager singleton.
 */
package com.tuya.smart.data.respository.local;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import java.util.List;

public class SceneListLocalRepository implements ISceneListLocalRepository {

    @Override
    public List<SmartSceneBean> getNormalManualSceneBeans() {
        return SceneDataModelManager.getInstance().getManualNormalSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getNormalSmartSceneBeans() {
        return SceneDataModelManager.getInstance().getSmartNormalSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getLocalRecommendManualSceneBeans() {
        return SceneDataModelManager.getInstance().getRecommendManualScenes();
    }

    @Override
    public List<SmartSceneBean> getLocalRecommendSmartSceneBeans() {
        return SceneDataModelManager.getInstance().getRecommendSmartScenes();
    }

    @Override
    public List<SmartSceneBean> getLocalCollectionSmartSceneBeans() {
        return SceneDataModelManager.getInstance().getCollectionsSmart();
    }

    @Override
    public List<SmartSceneBean> getLocalCollectionManualSceneBeans() {
        return SceneDataModelManager.getInstance().getCollectionsManual();
    }

    /**
     * Takes raw SceneBean entries rather than the SmartSceneBean type the getters return. It gives
     * them to SceneCacheDataManager, not to the manager the getters read from.
     */
    @Override
    public void upDateCache(List<SceneBean> sceneBeans) {
        SceneCacheDataManager.getInstance().updateCaches(sceneBeans);
    }
}

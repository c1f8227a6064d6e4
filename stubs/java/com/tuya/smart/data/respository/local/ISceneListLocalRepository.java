// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.data.respository.local;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.List;

public interface ISceneListLocalRepository {
    List<SmartSceneBean> getNormalManualSceneBeans();

    List<SmartSceneBean> getNormalSmartSceneBeans();

    List<SmartSceneBean> getLocalRecommendManualSceneBeans();

    List<SmartSceneBean> getLocalRecommendSmartSceneBeans();

    List<SmartSceneBean> getLocalCollectionSmartSceneBeans();

    List<SmartSceneBean> getLocalCollectionManualSceneBeans();

    void upDateCache(List<SceneBean> sceneBeans);
}

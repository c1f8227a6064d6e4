// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.domain.api.callback;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.List;

public interface ITuyaSceneListDataCallback {
    void onSceneListSuccess(List<SmartSceneBean> manualScenes, List<SmartSceneBean> smartScenes);

    void onSceneRecommendSuccess(List<SmartSceneBean> manualScenes, List<SmartSceneBean> smartScenes);

    void onSceneCollectionSuccess(List<SmartSceneBean> scenes);

    void onError(String errorCode, String errorMsg);
}

// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.edit.model;

import android.app.Activity;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;

/** The scene being edited (a new one when none is). */
public class SceneExtensionInfoModel extends BaseModel {
    private final SmartSceneBean sceneBean;

    public SceneExtensionInfoModel(Activity activity, SafeHandler handler) {
        super(activity, handler);
        SmartSceneBean current = SceneCacheDataManager.getInstance().getCurEditSmartSceneBean();
        if (current == null) {
            current = new SmartSceneBean();
            current.setName("");
            SceneCacheDataManager.getInstance().setCurEditSmartSceneBean(current);
        }
        sceneBean = current;
    }

    public SmartSceneBean getSceneBean() {
        return sceneBean;
    }

    public void setStickTop(boolean top) {
        sceneBean.setTop(top);
    }

    @Override
    public void onDestroy() {
    }
}

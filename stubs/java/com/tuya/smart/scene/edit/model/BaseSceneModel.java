// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.edit.model;

import android.content.Context;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSceneModel extends BaseModel {
    protected List<SceneTask> mOldTasks = new ArrayList<>();

    public BaseSceneModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    protected abstract SmartSceneBean createSceneBean();

    protected abstract Map<String, SmartSceneBean> createSceneMap();
}

// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.ArrayList;
import java.util.List;

/** Edits the actions of the scene being edited (only when the id matches it). */
public class SceneTaskManager extends SceneListEditor<SceneTask> {
    private static final SceneTaskManager INSTANCE = new SceneTaskManager();

    public static SceneTaskManager getInstance() {
        return INSTANCE;
    }

    @Override
    List<SceneTask> listOf(SmartSceneBean bean) {
        if (bean.getActions() == null) {
            bean.setActions(new ArrayList<>());
        }
        return bean.getActions();
    }

    public void sceneTaskUpdate(String id, SceneTask task, int position) {
        update(id, task, position);
    }

    public void sceneTaskCreate(String id, SceneTask task) {
        create(id, task);
    }

    public void sceneTaskDelete(String id, int position) {
        delete(id, position);
    }

    public void multiTaskUpdate(String id, List<SceneTask> updates, int position) {
        multiUpdate(id, updates, position);
    }
}

// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.ArrayList;
import java.util.List;

/** Edits the actions of the scene being edited (only when the id matches it). */
public class SceneTaskManager {
    private static final SceneTaskManager INSTANCE = new SceneTaskManager();

    public static SceneTaskManager getInstance() {
        return INSTANCE;
    }

    private List<SceneTask> tasks(String id) {
        SmartSceneBean bean = SceneCacheDataManager.getInstance().getCurEditSmartSceneBean();
        if (bean == null || (id != null && !id.equals(bean.getId()))) {
            return null;
        }
        if (bean.getActions() == null) {
            bean.setActions(new ArrayList<>());
        }
        return bean.getActions();
    }

    public void sceneTaskUpdate(String id, SceneTask task, int position) {
        List<SceneTask> list = tasks(id);
        if (list != null && position >= 0 && position < list.size()) {
            list.set(position, task);
        }
    }

    public void sceneTaskCreate(String id, SceneTask task) {
        List<SceneTask> list = tasks(id);
        if (list != null) {
            list.add(task);
        }
    }

    public void sceneTaskDelete(String id, int position) {
        List<SceneTask> list = tasks(id);
        if (list != null && position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void multiTaskUpdate(String id, List<SceneTask> updates, int position) {
        List<SceneTask> list = tasks(id);
        if (list == null) {
            return;
        }
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            list.addAll(position, updates);
        } else {
            list.addAll(updates);
        }
    }
}

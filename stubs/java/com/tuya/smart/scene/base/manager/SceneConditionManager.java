// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.ArrayList;
import java.util.List;

/** Edits the conditions of the scene being edited (only when the id matches it). */
public class SceneConditionManager {
    private static final SceneConditionManager INSTANCE = new SceneConditionManager();

    public static SceneConditionManager getInstance() {
        return INSTANCE;
    }

    private List<SceneCondition> conditions(String id) {
        SmartSceneBean bean = SceneCacheDataManager.getInstance().getCurEditSmartSceneBean();
        if (bean == null || (id != null && !id.equals(bean.getId()))) {
            return null;
        }
        if (bean.getConditions() == null) {
            bean.setConditions(new ArrayList<>());
        }
        return bean.getConditions();
    }

    public void sceneConditionUpdate(String id, SceneCondition condition, int position) {
        List<SceneCondition> list = conditions(id);
        if (list != null && position >= 0 && position < list.size()) {
            list.set(position, condition);
        }
    }

    public void sceneConditionCreate(String id, SceneCondition condition) {
        List<SceneCondition> list = conditions(id);
        if (list != null) {
            list.add(condition);
        }
    }

    public void sceneConditionDelete(String id, int position) {
        List<SceneCondition> list = conditions(id);
        if (list != null && position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void multiConditionUpdate(String id, List<SceneCondition> updates, int position) {
        List<SceneCondition> list = conditions(id);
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

    /** Removes the conditions of one kind (the entity type given as text). */
    public void sceneMultiConditionDelete(String id, String biz) {
        List<SceneCondition> list = conditions(id);
        if (list != null) {
            list.removeIf(c -> String.valueOf(c.getEntityType()).equals(biz));
        }
    }
}

// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import java.util.ArrayList;
import java.util.List;

/** Edits the conditions of the scene being edited (only when the id matches it). */
public class SceneConditionManager extends SceneListEditor<SceneCondition> {
    private static final SceneConditionManager INSTANCE = new SceneConditionManager();

    public static SceneConditionManager getInstance() {
        return INSTANCE;
    }

    @Override
    List<SceneCondition> listOf(SmartSceneBean bean) {
        if (bean.getConditions() == null) {
            bean.setConditions(new ArrayList<>());
        }
        return bean.getConditions();
    }

    public void sceneConditionUpdate(String id, SceneCondition condition, int position) {
        update(id, condition, position);
    }

    public void sceneConditionCreate(String id, SceneCondition condition) {
        create(id, condition);
    }

    public void sceneConditionDelete(String id, int position) {
        delete(id, position);
    }

    public void multiConditionUpdate(String id, List<SceneCondition> updates, int position) {
        multiUpdate(id, updates, position);
    }

    /** Removes the conditions of one kind (the entity type given as text). */
    public void sceneMultiConditionDelete(String id, String biz) {
        List<SceneCondition> list = list(id);
        if (list != null) {
            list.removeIf(c -> String.valueOf(c.getEntityType()).equals(biz));
        }
    }
}

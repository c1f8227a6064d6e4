// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.execute.model;

import com.tuya.smart.scene.model.action.SceneAction;
import java.util.List;

public class ExecuteScene {
    private final String sceneId;
    private final List<SceneAction> actions;
    private final boolean local;

    public ExecuteScene(String sceneId, List<SceneAction> actions, Boolean local) {
        this.sceneId = sceneId;
        this.actions = actions;
        this.local = local != null && local;
    }

    public String getSceneId() { return sceneId; }
    public List<SceneAction> getActions() { return actions; }
    public boolean isLocal() { return local; }
}

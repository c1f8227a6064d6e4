// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Scenes of each home, and the recommended scenes that a save moves into the home. */
public class TuyaSceneManager {
    private final Map<Long, List<SceneBean>> scenes = new HashMap<>();
    private final Map<Long, List<SceneBean>> recommended = new HashMap<>();

    /**
     * Scenes come from the map in memory and the callback runs before the call returns, where the
     * SDK fetches them from the cloud.
     */
    public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        callback.onSuccess(new ArrayList<>(list(scenes, homeId)));
    }

    public synchronized void addRecommendScene(long homeId, SceneBean scene) {
        list(recommended, homeId).add(scene);
    }

    public void removeRecommendScene(long homeId, String sceneId, ITuyaResultCallback<Boolean> callback) {
        callback.onSuccess(remove(recommended, homeId, sceneId));
    }

    /**
     * Fetches nothing: this stub only reports success.
     */
    public void requestRecomMore(long homeId, IResultCallback callback) {
        callback.onSuccess();
    }

    /**
     * The extra argument is ignored by this stub.
     */
    public void recommendSceneRemove(long homeId, long sceneId, Object extra, IResultCallback callback) {
        remove(recommended, homeId, String.valueOf(sceneId));
        callback.onSuccess();
    }

    public void recommendSceneSave(long homeId, long sceneId, SceneBean scene, IResultCallback callback) {
        synchronized (this) {
            remove(recommended, homeId, String.valueOf(sceneId));
            remove(scenes, homeId, scene.getId());
            list(scenes, homeId).add(scene);
        }
        callback.onSuccess();
    }

    private synchronized List<SceneBean> list(Map<Long, List<SceneBean>> map, long homeId) {
        List<SceneBean> list = map.get(homeId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            map.put(homeId, list);
        }
        return list;
    }

    private synchronized boolean remove(Map<Long, List<SceneBean>> map, long homeId, String sceneId) {
        for (SceneBean scene : list(map, homeId)) {
            if (scene.getId() != null && scene.getId().equals(sceneId)) {
                return list(map, homeId).remove(scene);
            }
        }
        return false;
    }
}

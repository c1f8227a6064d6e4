// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.utils.SceneUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Caches the current home's scenes, split into tap-to-run and automation, plus recommended and collected ones. */
public class SceneCacheDataManager {
    private static final SceneCacheDataManager INSTANCE = new SceneCacheDataManager();
    private static final List<String> COLORS = Arrays.asList("FF6A6A", "FFA14C", "F5C400", "63A993", "3C8CFF", "8D6CFF");
    private final Map<String, SmartSceneBean> sceneBeanMap = new ConcurrentHashMap<>();
    private final List<SmartSceneBean> manualScenes = new CopyOnWriteArrayList<>();
    private final List<SmartSceneBean> smartScenes = new CopyOnWriteArrayList<>();
    private final List<SmartSceneBean> manualInvalid = new CopyOnWriteArrayList<>();
    private final List<SmartSceneBean> smartInvalid = new CopyOnWriteArrayList<>();
    private final List<SmartSceneBean> recommendManual = new CopyOnWriteArrayList<>();
    private final List<SmartSceneBean> recommendSmart = new CopyOnWriteArrayList<>();
    private final List<SmartSceneBean> collectionsManual = new CopyOnWriteArrayList<>();
    private final List<SmartSceneBean> collectionsSmart = new CopyOnWriteArrayList<>();
    private final Map<String, SceneIdBean> gwIdBeans = new ConcurrentHashMap<>();
    private final Map<String, String> devUiids = new ConcurrentHashMap<>();
    private SmartSceneBean curEditSmartSceneBean;

    public static SceneCacheDataManager getInstance() {
        return INSTANCE;
    }

    public Map<String, SceneIdBean> getCurrentGwIdBean() { return gwIdBeans; }
    public List<SmartSceneBean> getManualNormalSceneBeans() { return manualScenes; }
    public List<SmartSceneBean> getSmartNormalSceneBeans() { return smartScenes; }
    public List<SmartSceneBean> getRecommendSmartScenes() { return recommendSmart; }
    public List<SmartSceneBean> getRecommendManualScenes() { return recommendManual; }
    public List<SmartSceneBean> getManualInvalidSceneBeans() { return manualInvalid; }
    public List<SmartSceneBean> getSmartInvalidSceneBeans() { return smartInvalid; }
    public Map<String, SmartSceneBean> getSceneBeanMap() { return sceneBeanMap; }
    public List<SmartSceneBean> getCollectionsManaul() { return collectionsManual; }
    public List<SmartSceneBean> getCollectionsSmart() { return collectionsSmart; }

    public void clearMap() {
        sceneBeanMap.clear();
    }

    public void removeScene(String sceneId) {
        SmartSceneBean bean = sceneBeanMap.remove(sceneId);
        if (bean != null) {
            manualScenes.remove(bean);
            smartScenes.remove(bean);
        }
    }

    public SmartSceneBean getCurEditSmartSceneBean() { return curEditSmartSceneBean; }
    public void resetEditSmartSceneBean() { curEditSmartSceneBean = null; }
    public void setCurEditSmartSceneBean(SmartSceneBean bean) { curEditSmartSceneBean = bean; }

    public synchronized void updateSceneList(List<SceneBean> scenes) {
        sceneBeanMap.clear();
        manualScenes.clear();
        smartScenes.clear();
        for (SceneBean scene : scenes) {
            SmartSceneBean bean = new SmartSceneBean(scene);
            sceneBeanMap.put(bean.getId(), bean);
            (bean.isManual() ? manualScenes : smartScenes).add(bean);
        }
    }

    public void updateCaches(List<SceneBean> scenes) {
        updateSceneList(scenes);
    }

    public void getSceneList(SceneDataRequestListener listener) {
        getSceneListWithHomeId(SceneUtil.getHomeId(), listener);
    }

    public void getSceneListWithHomeId(long homeId, SceneDataRequestListener listener) {
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(homeId, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                updateSceneList(result);
                listener.onSuc(new ArrayList<>(manualScenes), new ArrayList<>(smartScenes));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.onError(errorCode, errorMessage);
            }
        });
    }

    public void getNormalSceneListWithHomeId(long homeId, SceneDataRequestListener listener) {
        getSceneListWithHomeId(homeId, listener);
    }

    public void getSceneDetail(String sceneId, SceneDataDetailRequestListener listener) {
        SmartSceneBean bean = sceneBeanMap.get(sceneId);
        if (bean == null) {
            listener.onError("SCENE_NOT_EXIST", "no scene " + sceneId);
        } else {
            listener.onSuc(bean);
        }
    }

    public SmartSceneBean getSceneDetailFromCache(String sceneId) {
        return sceneBeanMap.get(sceneId);
    }

    public void getRecommedSceneList(SceneDataRequestListener listener) {
        listener.onSuc(new ArrayList<>(recommendManual), new ArrayList<>(recommendSmart));
    }

    public void getRecommedSceneListWithHomeId(long homeId, SceneDataRequestListener listener) {
        getRecommedSceneList(listener);
    }

    public void getHomeRecommendList(long homeId, ITuyaSceneResultCallback<List<SmartSceneBean>> callback) {
        List<SmartSceneBean> list = new ArrayList<>(recommendSmart);
        list.addAll(recommendManual);
        callback.onSuccess(list);
    }

    /** The cached scenes with an action on the device. */
    public void getDevSceneList(String devId, SceneDataRequestListener listener) {
        List<SmartSceneBean> manual = new ArrayList<>();
        List<SmartSceneBean> smart = new ArrayList<>();
        for (SmartSceneBean bean : sceneBeanMap.values()) {
            if (bean.getActions() == null) {
                continue;
            }
            for (SceneTask task : bean.getActions()) {
                if (devId != null && devId.equals(task.getEntityId())) {
                    (bean.isManual() ? manual : smart).add(bean);
                    break;
                }
            }
        }
        listener.onSuc(manual, smart);
    }

    public void saveSceneDevUiid(String sceneId, String uiid) {
        devUiids.put(sceneId, uiid);
    }

    public String getSceneDevUiid(String sceneId) {
        return devUiids.get(sceneId);
    }

    public void getSceneAppearances(SceneAppearanceListener listener) {
        if (listener != null) {
            listener.onAppearances(getSceneBgs(), getSceneColors(), getSceneIcons());
        }
    }

    public List<String> getSceneBgs() {
        return new ArrayList<>();
    }

    public List<String> getSceneColors() {
        return new ArrayList<>(COLORS);
    }

    public List<String> getSceneIcons() {
        return new ArrayList<>();
    }

    public void addColloections(List<SmartSceneBean> scenes) {
        collectionsManual.clear();
        collectionsSmart.clear();
        for (SmartSceneBean bean : scenes) {
            (bean.isManual() ? collectionsManual : collectionsSmart).add(bean);
        }
    }

    public void onDestroy() {
        curEditSmartSceneBean = null;
    }

    public interface SceneDataRequestListener {
        void onSuc(List<SmartSceneBean> manualScenes, List<SmartSceneBean> smartScenes);

        void onError(String errorCode, String errorMsg);
    }

    public interface SceneDataDetailRequestListener {
        void onSuc(SmartSceneBean scene);

        void onError(String errorCode, String errorMsg);
    }

    public interface SceneAppearanceListener {
        void onAppearances(List<String> backgrounds, List<String> colors, List<String> icons);
    }
}

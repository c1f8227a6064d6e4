/*
 * Gives UI code one entry point for scene editing and scene data, and keeps no state of its own.
 * Condition edits are forwarded to SceneConditionManager, task edits to SceneTaskManager and
 * pre-condition edits to ScenePreConditionManager. Cache reads, remote list and detail requests,
 * appearance data and collections go to SceneCacheDataManager. The scene being edited is stored in
 * that cache, and the edit managers read it back through getCurEditSmartSceneBean. So
 * setCurEditSmartSceneBean must run before any edit call.
 */
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.List;
import java.util.Map;

public class SceneDataModelManager {


    /**
     * Holder-class singleton: the JVM creates INSTANCE only when this nested class is first
     * loaded, on the first getInstance call. This makes creation lazy and thread-safe without
     * locking.
     */
    private static class SingleInstance {
        private static final SceneDataModelManager INSTANCE = new SceneDataModelManager();
    }

    public static SceneDataModelManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * The position chooses between editing and adding. With position 0 or higher, the condition at
     * that index is replaced; with -1 or any negative value, a new condition is created instead.
     */
    public void sceneConditionUpdate(String id, SceneCondition sceneCondition, int position) {
        if (position > -1) {
            SceneConditionManager.getInstance().sceneConditionUpdate(id, sceneCondition, position);
        } else {
            SceneConditionManager.getInstance().sceneConditionCreate(id, sceneCondition);
        }
    }

    /**
     * Deletes by position only; unlike sceneConditionUpdate, there is no create-or-update branch
     * here.
     */
    public void sceneCondtionDelete(String id, int position) {
        SceneConditionManager.getInstance().sceneConditionDelete(id, position);
    }

    public void multiConditionUpdate(String id, List<SceneCondition> sceneConditions, int position) {
        SceneConditionManager.getInstance().multiConditionUpdate(id, sceneConditions, position);
    }

    /**
     * Removes conditions of scene id grouped by the biz key rather than by position.
     */
    public void multiConditionDelete(String id, String biz) {
        SceneConditionManager.getInstance().sceneMultiConditionDelete(id, biz);
    }

    public Map<String, SceneIdBean> getCurrentGwIdBean() {
        return SceneCacheDataManager.getInstance().getCurrentGwIdBean();
    }

    /**
     * Returns true only when the cache map exists and has at least one entry; a null map and an
     * empty map both count as having no gateway ids.
     */
    public boolean hasGwIdBeanForCurrentEditScene() {
        Map<String, SceneIdBean> sceneIdBeanMap = getCurrentGwIdBean();
        if (sceneIdBeanMap == null || sceneIdBeanMap.isEmpty()) {
            return false;
        }
        return true;
    }

    public void sceneTaskUpdate(String id, SceneTask sceneTask, int position) {
        SceneTaskManager.getInstance().sceneTaskUpdate(id, sceneTask, position);
    }

    public void sceneTaskCreate(String id, SceneTask sceneTask) {
        SceneTaskManager.getInstance().sceneTaskCreate(id, sceneTask);
    }

    public void sceneTaskDelete(String id, int position) {
        SceneTaskManager.getInstance().sceneTaskDelete(id, position);
    }

    public void multiTaskUpdate(String id, List<SceneTask> sceneTasks, int position) {
        SceneTaskManager.getInstance().multiTaskUpdate(id, sceneTasks, position);
    }

    public void scenePreConditionUpdate(String id, PreCondition preCondition) {
        ScenePreConditionManager.getInstance().scenePreConditionUpdate(id, preCondition);
    }

    /**
     * Installs a single default pre-condition on the scene being edited and returns that same
     * list.
     */
    public List<PreCondition> scenePreCondtionCreate() {
        return ScenePreConditionManager.getInstance().scenePreCondtionCreate();
    }

    public List<SmartSceneBean> getManualNormalSceneBeans() {
        return SceneCacheDataManager.getInstance().getManualNormalSceneBeans();
    }

    public List<SmartSceneBean> getRecommendSmartScenes() {
        return SceneCacheDataManager.getInstance().getRecommendSmartScenes();
    }

    public List<SmartSceneBean> getRecommendManualScenes() {
        return SceneCacheDataManager.getInstance().getRecommendManualScenes();
    }

    public List<SmartSceneBean> getSmartNormalSceneBeans() {
        return SceneCacheDataManager.getInstance().getSmartNormalSceneBeans();
    }

    public Map<String, SmartSceneBean> getSceneBeanMap() {
        return SceneCacheDataManager.getInstance().getSceneBeanMap();
    }

    public void clearSceneMap(){
        SceneCacheDataManager.getInstance().clearMap();
    }

    /**
     * Looks up the same map that getSceneBeanMap exposes, so an id that was never cached, or was
     * removed by removeScene or clearSceneMap, finds no bean.
     */
    public SmartSceneBean getSmartSceneBeanBySceneId(String sceneId) {
        return SceneCacheDataManager.getInstance().getSceneBeanMap().get(sceneId);
    }

    public void removeScene(String sceneId) {
        SceneCacheDataManager.getInstance().removeScene(sceneId);
    }

    /**
     * The entry is keyed by the bean's own id, so a bean with an id already present replaces the
     * cached one. A null bean throws NullPointerException before anything is stored.
     */
    public void updateSceneBeanMap(SmartSceneBean sceneBean) {
        SceneCacheDataManager.getInstance().getSceneBeanMap().put(sceneBean.getId(), sceneBean);
    }

    public SmartSceneBean getCurEditSmartSceneBean() {
        return SceneCacheDataManager.getInstance().getCurEditSmartSceneBean();
    }

    /**
     * Clears the edit bean held in the cache, after which the edit managers find no current scene.
     */
    public void resetCurEditSmartSceneBean() {
        SceneCacheDataManager.getInstance().resetEditSmartSceneBean();
    }

    public void setCurEditSmartSceneBean(SmartSceneBean smartSceneBean) {
        SceneCacheDataManager.getInstance().setCurEditSmartSceneBean(smartSceneBean);
    }

    public void updateSceneList(List<SceneBean> sceneBeans) {
        SceneCacheDataManager.getInstance().updateSceneList(sceneBeans);
    }

    /**
     * Asynchronous: results arrive through the listener, not as a return value.
     */
    public void getSceneList(SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getSceneList(listener);
    }

    public void getSceneDetail(String id, SceneCacheDataManager.SceneDataDetailRequestListener listener) {
        SceneCacheDataManager.getInstance().getSceneDetail(id, listener);
    }

    /**
     * Synchronous overload of getSceneDetail that only reads the cache and makes no request; use
     * the listener form when fresh data is needed.
     */
    public SmartSceneBean getSceneDetail(String id) {
        return SceneCacheDataManager.getInstance().getSceneDetailFromCache(id);
    }

    public void getRecommedSceneList(SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getRecommedSceneList(listener);
    }

    public void getDevSceneList(String deviceId, SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getDevSceneList(deviceId, listener);
    }

    /**
     * Stores a device id against a scene id in the cache, to be read back with getSceneDevUiid.
     */
    public void saveSceneDevUiid(String sceneId, String deviceId){
        SceneCacheDataManager.getInstance().saveSceneDevUiid(sceneId, deviceId);
    }

    public String getSceneDevUiid(String sceneId){
        return SceneCacheDataManager.getInstance().getSceneDevUiid(sceneId);
    }

    /**
     * Appearance data is requested asynchronously; getSceneBgs, getSceneColors and getSceneIcons
     * then read the lists the cache holds.
     */
    public void getSceneAppearances(SceneCacheDataManager.SceneAppearanceListener listener){
        SceneCacheDataManager.getInstance().getSceneAppearances(listener);
    }

    public List<String> getSceneBgs(){
        return SceneCacheDataManager.getInstance().getSceneBgs();
    }

    public List<String> getSceneColors(){
        return SceneCacheDataManager.getInstance().getSceneColors();
    }

    public List<String> getSceneIcons(){
        return SceneCacheDataManager.getInstance().getSceneIcons();
    }

    /**
     * Forwards teardown to the cache manager, which holds the state behind this facade.
     */
    public void onDestroy() {
        SceneCacheDataManager.getInstance().onDestroy();
    }

    /**
     * Hands the collected scenes to the cache, which splits them into the manual and smart lists
     * read below.
     */
    public void addColloections(List<SmartSceneBean> sceneBeans){
        SceneCacheDataManager.getInstance().addColloections(sceneBeans);
    }

    public List<SmartSceneBean> getCollectionsManual(){
        return SceneCacheDataManager.getInstance().getCollectionsManaul();
    }

    public List<SmartSceneBean> getCollectionsSmart(){
        return SceneCacheDataManager.getInstance().getCollectionsSmart();
    }
}

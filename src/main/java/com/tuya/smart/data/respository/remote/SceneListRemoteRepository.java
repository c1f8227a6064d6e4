/*
 * Fetches scene data for a home from remote sources. Most methods forward to the
 * SceneCacheDataManager singleton or the TuyaHomeSdk scene manager and pass the caller's listener
 * straight through. Collections and the scene-count limit go through a SceneListBusiness instance
 * created in the constructor. Collected scenes are wrapped as SmartSceneBean, marked collected and
 * stored in SceneDataModelManager before the listener is called, while the limit is put into
 * TuyaCache rather than returned. onDestroy passes teardown on to the business object.
 */
package com.tuya.smart.data.respository.remote;

import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.data.business.SceneListBusiness;
import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SceneNumLimitBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.base.utils.SceneUtil;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SceneListRemoteRepository implements ISceneListRemoteRepository {
    /**
     * Created once in the constructor and used only by getCollectSceneListData and
     * loadSceneNumLimit.
     */
    private SceneListBusiness mListBusiness;

    public SceneListRemoteRepository() {
        mListBusiness = new SceneListBusiness();
    }

    @Override
    public void getSceneListData(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getSceneListWithHomeId(homeId, listener);

    }

    @Override
    public void getNormalSceneList(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getNormalSceneListWithHomeId(homeId, listener);
    }

    /**
     * Returns at once whatever list the cache manager holds at call time.
     */
    @Override
    public List<SmartSceneBean> getInvalidManualList() {
        return SceneCacheDataManager.getInstance().getManualInvalidSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getInvalidSmartList() {
        return SceneCacheDataManager.getInstance().getSmartInvalidSceneBeans();
    }

    @Override
    public void getRecommendSceneListData(long homeId, SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getRecommedSceneListWithHomeId(homeId, listener);
    }

    @Override
    public void getHomeRecommendSceneListData(long homeId, ITuyaSceneResultCallback<List<SmartSceneBean>> callback) {
        SceneCacheDataManager.getInstance().getHomeRecommendList(homeId, callback);
    }

    @Override
    public void removeRecommendScene(long homeId, String sceneId, ITuyaResultCallback<Boolean> callback) {
        TuyaHomeSdk.getSceneManagerInstance().removeRecommendScene(homeId, sceneId, callback);
    }

    @Override
    public void getCollectSceneListData(long homeId, final ITuyaResultCallback<List<SmartSceneBean>> listener) {
        // With no home id passed and none stored in SceneUtil there is nothing to query. It
        // returns without calling either listener method, so the caller gets no answer at all.
        if (SceneUtil.getHomeId() == 0 && homeId == 0) {
            return;
        }
        // A homeId of 0 means "use SceneUtil's current home". For example, homeId 0 with a stored
        // id of 42 queries home 42, while homeId 7 queries home 7 whatever is stored.
        mListBusiness.getCollectionSceneList(homeId == 0 ? SceneUtil.getHomeId() : homeId, new Business.ResultListener<ArrayList<SceneBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SceneBean> sceneBeans, String apiName) {
                // Only the response's error code and message reach the listener; the sceneBeans
                // argument is ignored.
                listener.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SceneBean> sceneBeans, String apiName) {
                // A null or empty response still yields an empty, non-null list, which is both
                // stored and delivered.
                List<SmartSceneBean> smartSceneBeans = new ArrayList<>();
                if (sceneBeans != null && !sceneBeans.isEmpty()) {
                    SmartSceneBean smartSceneBean;
                    for (SceneBean sceneBean : sceneBeans) {
                        smartSceneBean = new SmartSceneBean(sceneBean);
                        // Every entry from this request is a collection, so each wrapper is
                        // flagged collected.
                        smartSceneBean.setCollected(true);
                        smartSceneBeans.add(smartSceneBean);
                    }
                }

                // Stored before the listener runs, so the model manager already has the list when
                // the listener's code executes.
                SceneDataModelManager.getInstance().addColloections(smartSceneBeans);
                listener.onSuccess(smartSceneBeans);
            }
        });

    }

    @Override
    public void getMoreRecommendSceneListData(long homeId, final ITuyaResultCallback<Object> resultCallback) {
        // Both success and failure are forwarded to resultCallback.
        TuyaHomeSdk.getSceneManagerInstance().requestRecomMore(homeId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultCallback.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                // The SDK callback carries no data, so a new Object stands in for the success
                // result.
                resultCallback.onSuccess(new Object());
            }
        });

    }

    @Override
    public void loadSceneNumLimit(long homeId) {
        // Nothing reaches the caller. A failure does nothing here, and a success only writes the
        // limit into TuyaCache.
        mListBusiness.getSceneNumLimit(new Business.ResultListener<SceneNumLimitBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SceneNumLimitBean sceneNumLimitBean, String apiName) {

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SceneNumLimitBean sceneNumLimitBean, String apiName) {
                // onSuccess can still carry a response whose isSuccess is false, so the bean is
                // cached under SCENE_NUM_LIMIT_KEY only when that check passes.
                if (businessResponse.isSuccess()) {
                    TuyaCache.getInstance().putKey("SCENE_NUM_LIMIT_KEY", sceneNumLimitBean);
                }
            }
        }, homeId);
    }

    @Override
    public void getSceneAppearance() {
        // A null callback is passed, so nothing here receives the appearances.
        SceneDataModelManager.getInstance().getSceneAppearances(null);
    }

    public void onDestroy(){
        if(mListBusiness != null){
            mListBusiness.onDestroy();
        }
    }
}

/*
 * Single shared entry point for scene-list operations. On first use it looks up the data service
 * through MicroContext to get its scene-list repository, and the mall service through
 * MicroServiceManager. Asynchronous calls wrap the caller's listener in an adapter that turns
 * repository callbacks into ITuyaSceneListDataCallback or ITuyaSceneResultCallback calls, skipping
 * them when the listener is null. Synchronous reads return the repository's lists as they are.
 * onDestroy tears down only the mall service.
 */
package com.tuya.smart.domain.manager;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.data.api.AbsSceneDataService;
import com.tuya.smart.data.api.api.ISceneListRepository;
import com.tuya.smart.domain.api.api.ISceneListUseCase;
import com.tuya.smart.domain.api.callback.ITuyaSceneListDataCallback;
import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.tuyamall.api.TuyaMallService;

import java.util.List;

public class SceneListUseCase implements ISceneListUseCase {
    /**
     * Set only if an AbsSceneDataService is registered when the instance is built. Every method
     * below uses it without a null check, so that service must be registered before the first
     * getInstance call.
     */
    private ISceneListRepository mRepository;
    /**
     * volatile so that double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile SceneListUseCase sSceneListManager;
    /**
     * Null when no mall service is registered; isSupportMall and onDestroy check for that.
     */
    private TuyaMallService mTuyaMallService;

    public static SceneListUseCase getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (sSceneListManager == null) {
            synchronized (SceneListUseCase.class) {
                if (sSceneListManager == null) {
                    sSceneListManager = new SceneListUseCase();
                }
            }
        }

        return sSceneListManager;
    }

    private SceneListUseCase() {
        // Both lookups happen only here, so a service registered after the singleton is built is
        // never picked up.
        AbsSceneDataService sceneDataService = (AbsSceneDataService) MicroContext.getServiceManager().findServiceByInterface(AbsSceneDataService.class.getName());
        if (sceneDataService != null) {
            mRepository = sceneDataService.getSceneListRepository();
        }
        mTuyaMallService = (TuyaMallService) MicroServiceManager.getInstance().findServiceByInterface(TuyaMallService.class.getName());

    }

    @Override
    public void getSceneListData(long homeId, final ITuyaSceneListDataCallback listener) {
        // The adapter forwards both lists unchanged. With a null listener the request still runs,
        // but its result is dropped.
        mRepository.getSceneListData(homeId, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> smartSceneBeans, List<SmartSceneBean> otherSceneBeans) {
                if (listener != null) {
                    listener.onSceneListSuccess(smartSceneBeans, otherSceneBeans);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });

    }

    @Override
    public void getNormalSceneList(long homeId, final ITuyaSceneListDataCallback listener) {
        // Same adapter as getSceneListData, but it goes through the repository's normal-list
        // request.
        mRepository.getNormalSceneList(homeId, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> smartSceneBeans, List<SmartSceneBean> otherSceneBeans) {
                if (listener != null) {
                    listener.onSceneListSuccess(smartSceneBeans, otherSceneBeans);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public List<SmartSceneBean> getInvalidManualList() {
        return mRepository.getInvalidManualList();
    }

    @Override
    public List<SmartSceneBean> getInvalidSmartList() {
        return mRepository.getInvalidSmartList();
    }

    @Override
    public void getRecommendSceneListData(long homeId, final ITuyaSceneListDataCallback listener) {
        // Same adapter shape, but success goes to onSceneRecommendSuccess instead of
        // onSceneListSuccess.
        mRepository.getRecommendSceneList(homeId, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> smartSceneBeans, List<SmartSceneBean> otherSceneBeans) {
                if (listener != null) {
                    listener.onSceneRecommendSuccess(smartSceneBeans, otherSceneBeans);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getHomeRecommendSceneListData(long homeId, ITuyaSceneResultCallback<List<SmartSceneBean>> callback) {
        // The caller's callback goes to the repository unwrapped, so a null callback is not
        // filtered here.
        mRepository.getHomeRecommendListData(homeId, callback);
    }

    @Override
    public void removeRecommendScene(long homeId, String sceneId, ITuyaResultCallback<Boolean> callback) {
        mRepository.removeRecommendScene(homeId, sceneId, callback);
    }

    @Override
    public void getCollectSceneListData(long homeId, final ITuyaSceneListDataCallback listener) {
        // The repository returns a single list, which is delivered through
        // onSceneCollectionSuccess.
        mRepository.getCollectSceneList(homeId, new ITuyaResultCallback<List<SmartSceneBean>>() {
            @Override
            public void onSuccess(List<SmartSceneBean> otherSceneBeans) {
                if (listener != null) {
                    listener.onSceneCollectionSuccess(otherSceneBeans);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getMoreRecommendSceneListData(long homeId, final ITuyaSceneResultCallback<Object> resultCallback) {
        // Bridges ITuyaResultCallback to ITuyaSceneResultCallback and passes the result object
        // through as it is.
        mRepository.getMoreRecommendData(homeId, new ITuyaResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getSceneAppearances() {
        mRepository.getSceneAppearance();
    }

    @Override
    public boolean isSupportMall() {
        // Gives false without calling anything when the mall service was not found.
        return mTuyaMallService != null && mTuyaMallService.isSupportMall();
    }

    @Override
    public List<SmartSceneBean> getNormalManualSceneBeans() {
        return mRepository.getNormalManualSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getNormalSmartSceneBeans() {
        return mRepository.getNormalSmartSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getLocalRecommendManualSceneBeans() {
        return mRepository.getLocalRecommendManualSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getLocalRecommendSmartSceneBeans() {
        return mRepository.getLocalRecommendSmartSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getLocalCollectionSmartSceneBeans() {
        return mRepository.getLocalCollectionSmartSceneBeans();
    }

    @Override
    public List<SmartSceneBean> getLocalCollectionManualSceneBeans() {
        return mRepository.getLocalCollectionManualSceneBeans();
    }

    @Override
    public void updateCache(List<SceneBean> sceneBeans) {
        mRepository.upDateCache(sceneBeans);
    }

    @Override
    public void loadSceneLimitCount(long homeId) {
        // Returns nothing; whatever limit the repository loads is not handed back through this
        // call.
        mRepository.loadSceneLimitCount(homeId);
    }

    @Override
    public void onDestroy() {
        // Only the mall service is torn down. The repository and the singleton stay, so
        // getInstance still returns this object after onDestroy.
        if (mTuyaMallService != null) {
            mTuyaMallService.onDestroy();
        }
    }
}

/*
 * Builds the flat item list for a scene screen from three sources: the user's own scenes,
 * collected scenes and recommended scenes. Each public do...TaskFuture call cancels the pending
 * task for that source and submits a new one to the shared executor. Under the mData lock, that
 * task replaces the source's stored list and rebuilds the combined list from all three, so an
 * update to one source keeps the latest of the other two. The result goes to the ISceneListView on
 * the UI thread. onDestroy cancels all three tasks.
 */
package com.tuya.smart.list.ui.data;

import android.content.Context;

import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.list.ui.listener.ISceneListView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.biz.ui.R;
import com.tuya.smart.uispecs.component.util.UiThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class DisposeSceneBeanWrapper {
    private Context mContext;

    /**
     * These are section tags used only inside this class. constructAdapterItemType maps them to
     * the item types the adapter sees.
     */
    private static final int SCENE_DATA_NORMAL_TYPE = 256;
    private static final int SCENE_DATA_COLLECTIONS_TYPE = 257;
    private static final int SCENE_DATA_RECOMMEND_TYPE = 258;

    /**
     * Each source has its own future, so cancelling one source's task leaves the other two
     * running.
     */
    private Future mSceneTaskFuture;
    private Future mCollectionsTaskFuture;
    private Future mRecommendTaskFuture;
    /**
     * Besides holding the own-scene list, mData is the one lock for all three lists and for every
     * rebuild.
     */
    private final List<SmartSceneBean> mData = new ArrayList<>();
    private final List<SmartSceneBean> mRecomandData = new ArrayList<>();
    private final List<SmartSceneBean> mRecomandCollections = new ArrayList<>();

    public DisposeSceneBeanWrapper(Context context) {
        this.mContext = context;
    }

    public void doSceneTaskFuture(List<SmartSceneBean> sceneBeans, int invalidCount, ISceneListView sceneListView, boolean isManual) {
        // Cancelling first, with interrupt, means an older task for this source either never
        // starts or stops at its interrupt check. It then cannot overwrite this newer list.
        cancelFutureTask(mSceneTaskFuture);
        doSceneFutureTask(sceneBeans, invalidCount, sceneListView, isManual);
    }

    public void doCollectionsTaskFuture(List<SmartSceneBean> collectionsSceneBeans, int invalidCount, ISceneListView sceneListView, boolean isManual) {
        cancelFutureTask(mCollectionsTaskFuture);
        doCollectionsFutureTask(collectionsSceneBeans, invalidCount, sceneListView, isManual);
    }

    public void doRecommendTaskFuture(List<SmartSceneBean> recommendSceneBeans, int invalidCount, ISceneListView sceneListView, boolean isManual) {
        cancelFutureTask(mRecommendTaskFuture);
        doRecommendFutureTask(recommendSceneBeans, invalidCount, sceneListView, isManual);
    }

    private void doRecommendFutureTask(List<SmartSceneBean> recommendSceneBeans, int invalidSceneCount, ISceneListView sceneListView, boolean isManual) {
        mRecommendTaskFuture = runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final List<SmartSceneBeanWrapper> reConstructList;
                synchronized (mData) {
                    // A task cancelled for a newer list leaves the lists and the screen to that one.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    mRecomandData.clear();
                    mRecomandData.addAll(recommendSceneBeans);

                    // The rebuild runs inside the lock so it reads all three lists in one
                    // consistent state. It also returns a new list that no other task touches
                    // afterwards.
                    reConstructList = reConstructAdapterList(invalidSceneCount, isManual);
                }

                // The view is updated only on the UI thread, after the lock is released.
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sceneListView.loadFinish();
                        // Only the own-scene task passes true here; the collected and recommended
                        // tasks pass false.
                        sceneListView.refreshData(reConstructList, false);
                    }
                });
            }
        });
    }

    private void doSceneFutureTask(List<SmartSceneBean> sceneBeans, int invalidCount, ISceneListView sceneListView, boolean isManual) {
        mSceneTaskFuture = runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final List<SmartSceneBeanWrapper> reConstructList;
                synchronized (mData) {
                    // A task cancelled for a newer list leaves the lists and the screen to that one.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    mData.clear();
                    mData.addAll(sceneBeans);

                    // A change to the own scenes still rebuilds the collected and recommended
                    // sections from their last stored lists.
                    reConstructList = reConstructAdapterList(invalidCount, isManual);
                }

                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sceneListView.loadFinish();
                        sceneListView.refreshData(reConstructList, true);
                    }
                });
            }
        });
    }

    private void doCollectionsFutureTask(List<SmartSceneBean> collectionsSceneBeans, int invalidSceneCount, ISceneListView sceneListView, boolean isManual) {
        cancelFutureTask(mCollectionsTaskFuture);
        mCollectionsTaskFuture = runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final List<SmartSceneBeanWrapper> reConstructList;
                synchronized (mData) {
                    // A task cancelled for a newer list leaves the lists and the screen to that one.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    mRecomandCollections.clear();
                    mRecomandCollections.addAll(collectionsSceneBeans);

                    reConstructList = reConstructAdapterList(invalidSceneCount, isManual);
                }

                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sceneListView.loadFinish();
                        sceneListView.refreshData(reConstructList, false);
                    }
                });
            }
        });
    }

    /**
     * Order of the combined list: own scenes (or the empty placeholder), then the invalid entry,
     * then collected, then recommended. For example, manual mode with 2 own scenes, invalidCount
     * 1, no collected scenes and 1 recommended scene gives five items: two of type 1, one of type
     * 53, a recommended header of type 49, and one of type 2.
     */
    private List<SmartSceneBeanWrapper> reConstructAdapterList(int invalidCount, boolean isManual) {
        List<SmartSceneBeanWrapper> reConstructList = new ArrayList<>();
        reConstructList.addAll(constructSceneAdapterList(mData, SCENE_DATA_NORMAL_TYPE, isManual));
        if (invalidCount > 0) {
            // invalid scene entry: 53 for manual, 54 for automation
            reConstructList.add(new SmartSceneBeanWrapper(invalidCount, isManual ?
                    53 : 54));
        }
        reConstructList.addAll(constructSceneAdapterList(mRecomandCollections, SCENE_DATA_COLLECTIONS_TYPE, isManual));
        reConstructList.addAll(constructSceneAdapterList(mRecomandData, SCENE_DATA_RECOMMEND_TYPE, isManual));
        return reConstructList;
    }

    private List<SmartSceneBeanWrapper> constructSceneAdapterList(List<SmartSceneBean> list, int sceneType, boolean isManual) {
        List<SmartSceneBeanWrapper> newAdapterList = new ArrayList<>();
        // Only non-empty collected and recommended sections get a header row. The own-scene
        // section never has one.
        if (!list.isEmpty()) {
            if (sceneType == SCENE_DATA_COLLECTIONS_TYPE) {
                if (isManual) {
                    newAdapterList.add(new SmartSceneBeanWrapper(mContext.getString(R.string.scene_collected),
                            50));
                } else {
                    newAdapterList.add(new SmartSceneBeanWrapper(mContext.getString(R.string.scene_collected),
                            52));
                }
            } else if (sceneType == SCENE_DATA_RECOMMEND_TYPE) {
                if (isManual) {
                    newAdapterList.add(new SmartSceneBeanWrapper(mContext.getString(R.string.ty_recommend_scene),
                            49));
                } else {
                    newAdapterList.add(new SmartSceneBeanWrapper(mContext.getString(R.string.ty_recommend_scene),
                            51));
                }
            }
        }

        // The type is worked out once and shared by every entry of this section.
        int adapterItemType = constructAdapterItemType(sceneType, isManual);
        for (int i = 0; i < list.size(); i++) {
            // i is the index within this source list, not the position in the combined list.
            newAdapterList.add(new SmartSceneBeanWrapper(list.get(i), i, adapterItemType));
        }

        // An empty own-scene list becomes one placeholder with a tip text and a drawable. As a
        // result, the combined list always has at least one item.
        if (sceneType == SCENE_DATA_NORMAL_TYPE && list.isEmpty()) {
            if (isManual) {
                newAdapterList.add(new SmartSceneBeanWrapper(mContext.getString(R.string.ty_scene_empty_tip),
                        R.drawable.scene_manual_empty, 32));

            } else {
                newAdapterList.add(new SmartSceneBeanWrapper(mContext.getString(R.string.ty_auto_empty_tip),
                        R.drawable.scene_smart_empty, 33));
            }
        }
        return newAdapterList;
    }


    /**
     * The result is the executor's Future for the wrapping Runnable, so cancel(true) on it
     * interrupts the worker thread that runs the task.
     */
    private Future runAsyncTask(final Runnable task) {
        return TuyaExecutor.getInstance().getTuyaExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (task != null) {
                    task.run();
                }
            }
        });
    }

    private void cancelFutureTask(Future future) {
        // Only a future that is both cancelled and done is skipped. cancel on a future that has
        // already completed returns false and changes nothing.
        if (future != null && !(future.isCancelled() && future.isDone())) {
            future.cancel(true);
        }
    }

    public void onDestroy() {
        cancelFutureTask(mCollectionsTaskFuture);
        cancelFutureTask(mRecommendTaskFuture);
        cancelFutureTask(mSceneTaskFuture);
    }

    /**
     * Manual scenes map to types 1, 2 and 3, and automations map to 16, 17 and 18. For example, a
     * collected automation gets 18, and any unknown tag falls back to the own-scene type.
     */
    private int constructAdapterItemType(int sceneType, boolean isManual) {
        int newAdapterItemType;
        if (isManual) {
            switch (sceneType) {
                case SCENE_DATA_COLLECTIONS_TYPE:
                    newAdapterItemType = 3;
                    break;
                case SCENE_DATA_RECOMMEND_TYPE:
                    newAdapterItemType = 2;
                    break;
                case SCENE_DATA_NORMAL_TYPE:
                default:
                    newAdapterItemType = 1;
                    break;
            }
        } else {
            switch (sceneType) {
                case SCENE_DATA_COLLECTIONS_TYPE:
                    newAdapterItemType = 18;
                    break;
                case SCENE_DATA_RECOMMEND_TYPE:
                    newAdapterItemType = 17;
                    break;
                case SCENE_DATA_NORMAL_TYPE:
                default:
                    newAdapterItemType = 16;
                    break;
            }
        }
        return newAdapterItemType;
    }
}

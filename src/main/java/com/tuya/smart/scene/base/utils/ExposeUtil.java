/*
 * Reports which RecyclerView items count as exposed and builds the analytics parameter maps for
 * scene exposure events. After setRecyclerItemExposeListener, each time scrolling settles,
 * handleCurrentVisibleItems takes the visible position range from the layout manager. It then
 * reports each on-screen item to the listener as visible or not. An item counts as visible when it
 * is fully shown along the scroll axis and the list is marked logically visible. The static
 * helpers are separate: they turn a SmartSceneBean into string maps keyed by event field names.
 */
package com.tuya.smart.scene.base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExposeUtil {

    private RecyclerView mRecyclerView;
    private OnItemExposeListener mItemOnExposeListener;
    /**
     * An extra gate under the caller's control: when false, every on-screen item is reported as
     * not visible, even if it is fully drawn.
     */
    private boolean mIsRecyclerViewVisibleInLogic = true;

    public ExposeUtil(){
        mIsRecyclerViewVisibleInLogic = true;
    }

    public ExposeUtil(boolean isRecyclerViewVisibleInLogic){
        mIsRecyclerViewVisibleInLogic = isRecyclerViewVisibleInLogic;
    }

    /**
     * The scroll listener is added only if the view is non-null and VISIBLE at this moment. A list
     * that is hidden when this runs gets no automatic reports, and callers must call
     * handleCurrentVisibleItems themselves.
     */
    public void setRecyclerItemExposeListener(RecyclerView recyclerView, OnItemExposeListener listener){
        mItemOnExposeListener = listener;
        mRecyclerView = recyclerView;
        if(mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Reports only once scrolling stops, so items that flash past during a fling
                    // are not counted.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handleCurrentVisibleItems();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    public void handleCurrentVisibleItems(){
        // The whole list must be VISIBLE, attached with visible ancestors (isShown), and have some
        // on-screen area; otherwise nothing is reported.
        if(mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE && mRecyclerView.isShown() && mRecyclerView.getGlobalVisibleRect(new Rect())){
            try {
                int[] range = new int[2];
                // Defaults used when the layout manager is none of the three kinds: orientation
                // stays vertical and the range stays {0, 0}, so only position 0 is checked.
                int orientation = RecyclerView.VERTICAL;
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    range = findRangeLinear((LinearLayoutManager) layoutManager);
                    orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                } else if (layoutManager instanceof GridLayoutManager) {
                    range = findRangeGrid((GridLayoutManager) layoutManager);
                    orientation = ((GridLayoutManager) layoutManager).getOrientation();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    range = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                    orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                }

                if (range.length < 2)
                    return;
                // Both ends are inclusive. Positions without a laid-out view give a null view,
                // which setCallbackForLogicVisibleView skips without a callback.
                for (int index = range[0]; index <= range[1]; index++) {
                    View view = null;
                    if(layoutManager != null){
                        view = layoutManager.findViewByPosition(index);
                    }
                    setCallbackForLogicVisibleView(view,index,orientation);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    // An item counts as visible only when it is fully shown along the scroll direction.
    private void setCallbackForLogicVisibleView(View view, int index, int orientation){
        // Items that are null, hidden or fully off-screen get no callback at all. For example, in
        // a vertical list a 200-pixel item showing 150 pixels is reported false, and at 200 pixels
        // it is reported true.
        if(view != null && view.getVisibility() == View.VISIBLE && view.isShown() && view.getGlobalVisibleRect(new Rect()) ) {
            Rect rect = new Rect();
            boolean isPartVisible = view.getGlobalVisibleRect(rect);
            boolean isFullVisibleVertical = orientation == RecyclerView.VERTICAL && rect.height() >= view.getMeasuredHeight();
            boolean isFullVisibleHorizontal = orientation == RecyclerView.HORIZONTAL && rect.width() >= view.getMeasuredWidth();
            boolean isVisibleLogic = isFullVisibleVertical || isFullVisibleHorizontal;
            if(isPartVisible && mIsRecyclerViewVisibleInLogic && isVisibleLogic){
                mItemOnExposeListener.onItemViewVisible(true,index);
            }else{
                mItemOnExposeListener.onItemViewVisible(false,index);
            }
        }
    }

    private int[] findRangeLinear(LinearLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    private int[] findRangeGrid(GridLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        // One slot per span, because a staggered grid tracks first and last visible positions per
        // column or row.
        int[] firsts = new int[layoutManager.getSpanCount()];
        int[] lasts = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firsts);
        layoutManager.findLastVisibleItemPositions(lasts);
        return findRange(firsts, lasts);
    }

    /**
     * Merges the per-span positions into one range: the smallest first and the largest last. For
     * firsts {3, 1} and lasts {6, 8}, the result is {1, 8}. Both arrays must hold at least one
     * element.
     */
    private int[] findRange(int[] firsts, int[] lasts) {
        int firstMin = firsts[0];
        int lastMax = lasts[0];
        for (int value : firsts) {
            if (firstMin > value)
                firstMin = value;
        }
        for (int value : lasts) {
            if (lastMax < value)
                lastMax = value;
        }
        return new int[]{firstMin, lastMax};
    }

    /**
     * Takes effect on the next handleCurrentVisibleItems pass; it does not itself fire any
     * callbacks.
     */
    public void setIsRecyclerViewVisibleInLogic(boolean visible){
        mIsRecyclerViewVisibleInLogic = visible;
    }

    /**
     * scene_type is "1" for a manual scene and "2" otherwise, and sort is fixed at "1". A null
     * bean throws at getId.
     */
    public static Map<String, String> getRecommendSceneExposureParam(SmartSceneBean sceneBean) {
        Map<String, String> params = new HashMap<>();
        params.put("scene_id", sceneBean.getId());
        params.put("scene_type", (isManualScene(sceneBean) ? "1" : "2"));
        params.put("sort", "1");
        params.put("recommend_index", String.valueOf(sceneBean.getRecomCoefficient()));
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("owner_id", Long.toString(SceneUtil.getHomeId()));
        return params;
    }

    /**
     * processPosition runs after the other fields and before hot_count, so position is always
     * present, with an empty value.
     */
    public static Map<String, String> getSceneExposureParam(String source, String sort, SmartSceneBean sceneBean) {
        Map<String, String> params = new HashMap<>();
        params.put("scene_id", sceneBean.getId());
        params.put("scene_type", (isManualScene(sceneBean) ? "1" : "2"));
        params.put("sort", sort);
        params.put("recommend_index", String.valueOf(sceneBean.getRecomCoefficient()));
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("owner_id", Long.toString(SceneUtil.getHomeId()));
        params.put("source", source);
        params = processPosition(params);
        params.put("hot_count", sceneBean.getHotCount());
        return params;
    }

    /**
     * Smallest exposure map: scene id, type, owner and the caller's position, with no language,
     * sort or recommend index.
     */
    public static Map<String, String> getSceneExposureParam(String position, SmartSceneBean sceneBean) {
        Map<String, String> params = new HashMap<>();
        params.put("scene_id", sceneBean.getId());
        params.put("scene_type", (isManualScene(sceneBean) ? "1" : "2"));
        params.put("owner_id", Long.toString(SceneUtil.getHomeId()));
        params.put("position", position);
        return params;
    }

    /**
     * Unlike the other recommend variant, it has no sort field but carries source, hot_count and
     * the caller's service status.
     */
    public static Map<String, String> getRecommendSceneExposureParam(String source, String serviceStatus, SmartSceneBean sceneBean) {
        Map<String, String> params = new HashMap<>();
        params.put("scene_id", sceneBean.getId());
        params.put("scene_type", (isManualScene(sceneBean) ? "1" : "2"));
        params.put("recommend_index", String.valueOf(sceneBean.getRecomCoefficient()));
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("owner_id", Long.toString(SceneUtil.getHomeId()));
        params.put("source", source);
        params.put("hot_count", sceneBean.getHotCount());
        params.put("service_status", serviceStatus);
        return params;
    }

    /**
     * Writes into the map it is given and returns that same map, so the caller's reassignment
     * leaves the same object in place.
     */
    private static Map<String, String> processPosition(Map<String, String> params){
        String name = "";

        params.put("position", name);
        return params;
    }

    /**
     * Any type other than 1 or 2 (for example 0 or 3) still gets the key, with an empty value.
     */
    public static Map<String, String> getAddedServiceParam(int type) {
        Map<String, String> biparams = new HashMap<>(1);
        if (type == 1) {
            biparams.put("valueAddedService", "phone_notify_serve");
        } else if (type == 2) {
            biparams.put("valueAddedService", "sms_notification");
        } else {
            biparams.put("valueAddedService", "");
        }
        return biparams;
    }

    // A scene with a single condition of entity type 99 is a manual scene.
    private static boolean isManualScene(SmartSceneBean sceneBean) {
        // A null bean or a null condition list yields false instead of throwing, as do lists of
        // zero or several conditions.
        return sceneBean != null
                && sceneBean.getConditions() != null
                && sceneBean.getConditions().size() == 1
                && (sceneBean.getConditions().get(0).getEntityType() == 99);
    }
}

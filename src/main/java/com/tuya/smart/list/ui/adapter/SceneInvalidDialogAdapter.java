/*
 * Shows a list of scene wrappers in a RecyclerView. Every row uses one kind of card, manual or
 * smart, chosen by the flag given at construction. A tap on a card's item passes its scene bean to
 * the listener set through setListener; the card's other callbacks do nothing. The adapter also
 * supplies a GridLayoutManager span lookup that combines the counts from setSpanCount with global
 * preference values. refreshData swaps in a new list and redraws every row.
 */
package com.tuya.smart.list.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.widget.ManualSceneCardView;
import com.tuya.smart.scene.widget.SmartSceneCardView;
import com.tuya.smart.scene.widget.interfaces.OnManualClickListener;
import com.tuya.smart.scene.widget.interfaces.OnSmartClickListener;
import com.syteno.stencil.utils.PreferencesGlobalUtil;

import java.util.List;

public class SceneInvalidDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only in the constructor, so onCreateViewHolder and onBindViewHolder always agree on the
     * card and holder class.
     */
    private boolean isManual;
    private List<SmartSceneBeanWrapper> mData;
    private InvalidSceneClickListener mListener;
    /**
     * These stay 0 until setSpanCount is called, and only the span lookup reads them, so they must
     * be set before the grid lays out rows.
     */
    private int oneClickSpanCount, autoCardSpanCount, recommendCardSpanCount;
    private boolean pad;

    public void setListener(InvalidSceneClickListener listener) {
        this.mListener = listener;
    }


    public interface InvalidSceneClickListener {
        void onInvalidClick(SmartSceneBean sceneBean);
    }


    public SceneInvalidDialogAdapter(boolean isManual, List<SmartSceneBeanWrapper> data) {
        this.isManual = isManual;
        mData = data;
        // The field initializer has already run at this point, so the lookup exists. Caching lets
        // GridLayoutManager reuse span indexes it has already computed instead of recomputing them
        // from position 0.
        mSpanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    /**
     * The new list is stored as passed, not copied, and notifyDataSetChanged rebinds every row
     * with no diffing.
     */
    public void refreshData(List<SmartSceneBeanWrapper> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setSpanCount(boolean pad, int oneClickSpanCount, int autoCardSpanCount, int recommendCardSpanCount) {
        this.pad = pad;
        this.oneClickSpanCount = oneClickSpanCount;
        this.autoCardSpanCount = autoCardSpanCount;
        this.recommendCardSpanCount = recommendCardSpanCount;
    }

    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // A position outside the current list gets 2 spans instead of throwing on mData.get.
            if (position < 0 || position >= mData.size()) {
                return 2;
            }
            SmartSceneBeanWrapper wrapperBean = mData.get(position);
            if (wrapperBean.getItemType() == 56) {

                // When the preference holds a non-zero value, an item of type 56 takes a share of
                // the row. Otherwise it fills autoCardSpanCount spans.
                if (PreferencesGlobalUtil.getInt("homepage_scene_auto_card_span_count") != 0) {
                    int spanCount = 1;
                    // recommendCardSpanCount is a divisor here, so it must be non-zero. With auto
                    // 4 and recommend 2, the test passes (4 % 2 == 0, 4 > 2, 4 != 2) and the span
                    // is 2. With auto 2, the test fails and the span stays 1.
                    if ((autoCardSpanCount % recommendCardSpanCount == 0) && autoCardSpanCount > 2 && autoCardSpanCount != recommendCardSpanCount) {
                        spanCount = autoCardSpanCount / recommendCardSpanCount;
                    }
                    return spanCount;
                } else {
                    return autoCardSpanCount;
                }
            } else if (wrapperBean.getItemType() == 55) {
                // An item of type 55 takes one span when the preference holds a non-zero value,
                // and oneClickSpanCount spans otherwise.
                if (PreferencesGlobalUtil.getInt("homepage_scene_one_click_span_count") != 0) {
                    return 1;
                } else {
                    return oneClickSpanCount;
                }
            }
            return 1;
        }
    };

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row gets the same card class.
        if (isManual) {
            return new ManualListViewHolder(new ManualSceneCardView(parent.getContext()));
        } else {
            return new SmartListViewHolder(new SmartSceneCardView(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SmartSceneBeanWrapper sceneBeanWrapper = mData.get(position);
        if (isManual) {
            // The cast holds because onCreateViewHolder built this holder using the same isManual
            // value.
            ManualSceneCardView manualSceneCardView = (ManualSceneCardView) ((ManualListViewHolder) holder).itemView;
            manualSceneCardView.setData(sceneBeanWrapper);
            // Each bind sets a fresh listener that replaces the one left by the view's earlier
            // row, so a click reports the scene bound now. mListener is read at click time, so a
            // listener set after binding still receives clicks.
            manualSceneCardView.setOnManualClickListener(new OnManualClickListener() {
                @Override
                public void onItemClick(SmartSceneBean sceneBean, int position) {
                    if (mListener != null) {
                        mListener.onInvalidClick(sceneBean);
                    }
                }

                @Override
                public void onAddEditClick(SmartSceneBean sceneBean, int position) {

                }

                @Override
                public void onEditClick(SmartSceneBean sceneBean, int position) {

                }

            });
        } else {
            SmartSceneCardView smartSceneCardView = (SmartSceneCardView) ((SmartListViewHolder) holder).itemView;
            // Unlike the manual card, the smart card also receives the adapter position.
            smartSceneCardView.setData(sceneBeanWrapper, position);
            smartSceneCardView.setOnSmartClickListener(new OnSmartClickListener() {
                @Override
                public void onItemClick(SmartSceneBean bean, int pos) {
                    if (mListener != null) {
                        mListener.onInvalidClick(bean);
                    }
                }

                @Override
                public void onAddEditClick(SmartSceneBean bean, int pos) {

                }

                @Override
                public void onEditClick(SmartSceneBean bean, int pos) {

                }

                @Override
                public void onSmartSwitchClick(int isEnable, SmartSceneBean bean, int pos) {

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private static class ManualListViewHolder extends RecyclerView.ViewHolder {

        public ManualListViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class SmartListViewHolder extends RecyclerView.ViewHolder {

        public SmartListViewHolder(View itemView) {
            super(itemView);
        }
    }
}

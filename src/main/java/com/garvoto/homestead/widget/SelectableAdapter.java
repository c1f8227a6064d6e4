/*
 * Keeps at most one list row selected: each bound row gets a click listener that toggles or moves
 * selectedPosition, redraws the affected rows and reports each change through onItemSelected.
 * Subclasses create the holder in onCreateNormalHolder and draw the selected state in
 * onUpdateItem. setSelectedPosition changes the selection without redrawing or notifying.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.base.BaseRecyclerAdapter;

import java.util.List;

public abstract class SelectableAdapter<TBean, TVH extends SelectableAdapter.BaseSelectableViewHolder> extends BaseRecyclerAdapter<TBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder's view fields are bound with ButterKnife in the constructor, so subclasses can
     * use them in onUpdateItem.
     */
    public abstract static class BaseSelectableViewHolder<TBean> extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BaseSelectableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind with the row's item from getItem and whether the row's position
         * equals selectedPosition.
         */
        public abstract void onUpdateItem(int position, TBean bean, boolean selected);
    }

    public interface IOnItemSelected {
        void onSelect(boolean select, int position);
    }

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private int itemLayout = 0;

    private IOnItemSelected onItemSelected;

    public SelectableAdapter(Context context, List<TBean> dataSource, IOnItemSelected onItemSelected) {
        super(context, dataSource);
        this.onItemSelected = onItemSelected;
    }

    public abstract TVH onCreateNormalHolder(ViewGroup parent, int viewType);

    /**
     * Routes the base adapter's holder creation to the typed subclass factory.
     */
    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        return onCreateNormalHolder(parent, viewType);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, final int position) {
        // When the Robust redirect reports this call as handled, the body is skipped; the other
        // methods use the same guard.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4656, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A click uses the position captured at this bind, not the holder's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4660, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clicking the selected row clears the selection and reports that row as
                // deselected.
                if (position == selectedPosition) {
                    selectedPosition = -1;
                    notifyItemChanged(position);
                    SelectableAdapter.this.onItemSelected(false, position);
                } else {
                    // For example, with row 2 selected, clicking row 5 sets selectedPosition to 5,
                    // redraws rows 5 and 2, then reports (false, 2) and (true, 5); with nothing
                    // selected, tmp is -1 and only (true, 5) is reported.
                    int tmp = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(position);
                    if (tmp >= 0) {
                        notifyItemChanged(tmp);
                        SelectableAdapter.this.onItemSelected(false, tmp);
                    }
                    SelectableAdapter.this.onItemSelected(true, position);
                }
            }
        });
        TVH vh = null;
        try {
            vh = (TVH) holder;
        } catch (Exception e) {
        }
        if (vh != null) {
            vh.onUpdateItem(position, this.getItem(position), selectedPosition == position);
        }
    }

    /**
     * With no listener passed to the constructor, selection changes are not reported.
     */
    public void onItemSelected(boolean selected, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 4657, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (onItemSelected != null) {
            onItemSelected.onSelect(selected, position);
        }
    }

    /**
     * Replaces the item in place without notifying the adapter, so the row shows the old item
     * until it is rebound.
     */
    public void setDataAt(final TBean bean, final int index) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(index)}, this, changeQuickRedirect, false, 4658, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.set(index, bean);
    }

    public void setSelectedPosition(int index) {
        this.selectedPosition = index;
    }
}

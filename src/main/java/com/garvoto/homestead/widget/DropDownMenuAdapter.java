/*
 * Supplies the tab titles of DropDownMenu as String items of a SelectableAdapter. Every row is
 * inflated from item_drop_down_menu into a ViewHolder. The holder shows the title and marks its
 * TextView as selected when its row is the chosen one, so a state_selected style can highlight the
 * open tab. No head holder is created.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

import java.util.List;

public class DropDownMenuAdapter extends SelectableAdapter<String, SelectableAdapter.BaseSelectableViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DropDownMenuAdapter(Context context, List<String> mData, IOnItemSelected mOnSelect) {
        super(context, mData, mOnSelect);
    }

    @Override
    public BaseSelectableViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4400, new Class[]{ViewGroup.class, Integer.TYPE}, BaseSelectableViewHolder.class);
        if (result.isSupported) {
            return (BaseSelectableViewHolder) result.result;
        }
        // All normal rows use the same holder type, so viewType is passed along but does not
        // change the layout.
        return createMenuHolder(parent, viewType);
    }

    public ViewHolder createMenuHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4399, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = this.inflateView(R.layout.item_drop_down_menu, parent);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int index) {
        // Returns null for any index; head rows are not provided by this adapter.
        return null;
    }

    class ViewHolder extends BaseSelectableViewHolder<String> {
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onUpdateItem(int position, String data, boolean isSelected) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), data, isSelected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4402, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // tv_content must already be bound by the matching ViewBinder, or this line fails.
            tv_content.setText(data);
            // The selected flag drives the TextView's state_selected drawables and colors, which
            // is how the open tab is highlighted.
            tv_content.setSelected(isSelected);
        }
    }
}

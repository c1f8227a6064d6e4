/*
 * Builds drop-down menu rows from item_drop_down_menu for a DropDownMenuAdapter list. The three
 * creation entry points, onCreateNormalHolder, onCreateNormalHolder_2 and onCreateNormalHolder_3,
 * all delegate to onCreateNormalHolder_4, which inflates the row and wraps it in the inner
 * ViewHolder. No header holder is created. That ViewHolder lets the parent bind each row, then
 * gives the first row a state-based text color.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

import java.util.List;

public class UselessDropDownMenuAdapter extends DropDownMenuAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UselessDropDownMenuAdapter(Context context, List<String> data, SelectableAdapter.IOnItemSelected
            listener) {
        super(context, data, listener);
    }

    /**
     * Not an override; it returns the same holder as the other entry points. The inner ViewHolder
     * extends DropDownMenuAdapter.ViewHolder, so the result fits this return type.
     */
    public DropDownMenuAdapter.ViewHolder onCreateNormalHolder_3(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,
                        new Integer(viewType)}, this, changeQuickRedirect,
                false, 4750,
                new Class[]{ViewGroup.class, int.class}, DropDownMenuAdapter.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (DropDownMenuAdapter.ViewHolder) proxyResult.result;
        }

        return onCreateNormalHolder_4(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // Returns null for every header view type.
        return null;
    }

    @Override
    public SelectableAdapter.BaseSelectableViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,
                        new Integer(viewType)}, this, changeQuickRedirect,
                false, 4751,
                new Class[]{ViewGroup.class, int.class}, SelectableAdapter.BaseSelectableViewHolder.class);
        if (proxyResult.isSupported) {
            return (SelectableAdapter.BaseSelectableViewHolder) proxyResult.result;
        }
        // This only compiles because DropDownMenuAdapter.ViewHolder is itself a
        // BaseSelectableViewHolder, which the inner ViewHolder extends.
        return onCreateNormalHolder_4(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(
            ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,
                        new Integer(viewType)}, this, changeQuickRedirect,
                false, 4752,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        return onCreateNormalHolder_4(parent, viewType);
    }

    /**
     * Here ViewHolder names the inner class below, not DropDownMenuAdapter.ViewHolder, so every
     * holder this adapter makes gets the first-row color handling.
     */
    public ViewHolder onCreateNormalHolder_4(ViewGroup parent, int viewType) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,
                        new Integer(viewType)}, this, changeQuickRedirect,
                false, 4749,
                new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        View view = inflateView(R.layout.item_drop_down_menu, parent);

        return new ViewHolder(view);
    }

    /**
     * Non-static, so onUpdateItem can reach the enclosing adapter's getContext().
     */
    class ViewHolder extends DropDownMenuAdapter.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void onUpdateItem(int position, String item, boolean isSelected) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), item, new Byte(isSelected ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, 4753, new
                            Class[]{int.class, String.class, boolean.class}, void.class).isSupported) {
                return;
            }
            // The parent binds the row first, so any text color it sets on row 0 is replaced by
            // the color below.
            super.onUpdateItem(position, item, isSelected);
            // Only the first row gets the selector, whose color then follows the view's state; the
            // other rows keep the parent's styling.
            if (position == 0 ) {
                ColorStateList colorStateList = UselessDropDownMenuAdapter.this.getContext().getResources().getColorStateList(R.color
                        .selector_drop_down_menu_text_hl);
                tv_content.setTextColor(colorStateList);
            }
        }
    }
}

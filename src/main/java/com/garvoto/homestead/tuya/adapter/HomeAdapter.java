/*
 * Shows a list of home entries, each an icon and a title, in a RecyclerView, and reports a tap on
 * a row to one listener. The owner passes rows in through setData, which keeps the given list and
 * redraws every row. getItemCount reads that list and treats null as empty, while onBindViewHolder
 * copies one entry's icon address and title into a reused row and attaches a click handler. The
 * create, bind, count and setData methods first ask PatchProxy, through changeQuickRedirect and
 * the method's id, whether a replacement body is registered; if so they return what that dispatch
 * gives and skip their own body.
 */
package com.garvoto.homestead.tuya.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.tuya.fragments.HomeFragment;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caches the icon and title views of one inflated list_home_item row, so binding does not
     * search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView icon;
        TextView title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.home_item_icon);
            title = itemView.findViewById(R.id.home_item_title);
        }


    }

    /**
     * Holds the list as handed to setData, not a copy. It is null until the first setData call.
     */
    private List<HomeFragment.ItemBean> mData;
    private OnItemClickListener mOnItemClickListener;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 3783, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 3783, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        } else {
            // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
            // row still gets the parent's layout parameters.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_item, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 3784, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, 3784, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            HomeFragment.ItemBean itemBean = mData.get(position);
            // A null entry leaves the row as it was last bound, with the same icon, title and
            // click handler.
            if (itemBean == null) return;

            // 赋值给控件
            if(!TextUtils.isEmpty(itemBean.getIconUrl())){
                Uri uri = Uri.parse(itemBean.getIconUrl());
                holder.icon.setImageURI(uri);
            } else {
                // Holders are reused, so clearing the image is needed; without it a row with no
                // icon address would keep the icon of the entry bound to it before.
                holder.icon.setImageURI((Uri) null);
            }
            holder.title.setText(itemBean.getTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3789, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3789, new Class[]{View.class}, Void.TYPE);
                    } else {
                        if (mOnItemClickListener != null) {
                            // The entry is the one captured at bind time, but the position is read
                            // when the row is tapped. A row that later changes changes moved
                            // reports where it is now.
                            mOnItemClickListener.onItemClick(itemBean, holder.getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3785, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3785, new Class[0], Integer.TYPE)).intValue();
        } else {
            // Before the first setData the list is null, so the count is 0 and onBindViewHolder is
            // never asked to read from a missing list.
            return mData == null || mData.isEmpty() ? 0 : mData.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeFragment.ItemBean bean, int position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<HomeFragment.ItemBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3786, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 3786, new Class[]{List.class}, Void.TYPE);
        } else {
            mData = list;
            // Redraws every row, because replacing the whole list gives no way to tell which rows
            // changed.
            notifyDataSetChanged();
        }
    }
}

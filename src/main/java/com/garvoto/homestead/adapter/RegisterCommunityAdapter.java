/*
 * Shows a list of CommunityBean entries, one name per row, on top of ArrayRecyclerViewAdapter,
 * which asks this class for the row layout and for a holder per inflated row. Head and foot rows
 * are turned off by returning layout 0 and null holders. The item click listener lives on the
 * adapter and is handed to each MyViewHolder when it is created, so it must be set before rows are
 * built for those rows to report clicks. Each holder remembers the position of its last bind and
 * reports it when bg_click is tapped.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.CommunityBean;

import java.util.List;

public class RegisterCommunityAdapter extends ArrayRecyclerViewAdapter<CommunityBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handed to each holder when the holder is created, so a later setOnItemClickListener call
     * does not reach holders that already exist.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public RegisterCommunityAdapter(Context mContext) {
        super(mContext);

    }

    public RegisterCommunityAdapter(Context mContext, List<CommunityBean> dataList) {
        super(mContext, dataList);
    }

    public RegisterCommunityAdapter(Context mContext, CommunityBean... dataArray) {
        super(mContext, dataArray);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getNormalLayout() {
        return R.layout.adapter_register_community;
    }

    @Override
    public ViewHolder<CommunityBean> getNormalViewHolder(View root) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 437, new Class[]{View.class}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        return new MyViewHolder(root, onItemClickListener);
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public ViewHolder<CommunityBean> getHeadViewHolder(View root) {
        return null;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public ViewHolder<CommunityBean> getFootViewHolder(View root) {
        return null;
    }

    public static class MyViewHolder extends ArrayRecyclerViewAdapter.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        TextView tv_community_name;
        View bg_click;
        private AdapterView.OnItemClickListener onItemClickListener;
        /**
         * Set in updateView and read in onClick, so a tap reports the position from this holder's
         * most recent bind.
         */
        private int position;

        // views are bound by the base ViewHolder before bg_click is used
        public MyViewHolder(View root, AdapterView.OnItemClickListener onItemClickListener) {
            super(root);
            bg_click.setOnClickListener(this);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void updateView(Object itemData, int position) {
            if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 440, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // Casts the untyped item to CommunityBean; an item of any other type throws
            // ClassCastException here.
            updateView((CommunityBean) itemData, position);
        }

        public void updateView(CommunityBean itemData, int position) {
            if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 438, new Class[]{CommunityBean.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            this.position = position;
            tv_community_name.setText(itemData.getName());
        }

        @Override
        public void initView(int position) {

        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 439, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (onItemClickListener != null) {
                // No AdapterView is passed, so a listener reading parent gets null. The position
                // is passed twice, once as the position and once as the row id.
                onItemClickListener.onItemClick(null, v, position, position);
            }

        }
    }
}

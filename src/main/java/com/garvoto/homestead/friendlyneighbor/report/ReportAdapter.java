/*
 * Binds each ReportBean to one row by copying its name, color and size onto the report_name
 * TextView. The list and the row layout are handed to BaseRecyclerAdapter, which keeps them.
 */
package com.garvoto.homestead.friendlyneighbor.report;

import android.content.Context;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

public class ReportAdapter extends BaseRecyclerAdapter<ReportBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    /**
     * The collection is passed on untyped to the base adapter, which is given ReportBean as its
     * item type.
     */
    public ReportAdapter(Context context, Collection mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, ReportBean model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 1637, new Class[]{SmartViewHolder.class, ReportBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView name = holder.itemView.findViewById(R.id.report_name);
        name.setText(model.getName());
        name.setTextColor(model.getColor());
        // The single-argument setTextSize takes scaled pixels, so a size of 18 means 18sp.
        name.setTextSize(model.getSize());
    }
}

/*
 * Binds service entries into list rows: each row gets an icon in quick_features_img and the
 * entry's nickname in quick_features_name. Rows before platformCount share one platform icon.
 * Later rows cycle through the three drawables, counted from the first non-platform row.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.ServiceListBean;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;

import java.util.Collection;

public class ServiceListAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    // 前 platformCount 个是平台的服务
    private int platformCount = 0;
    /**
     * Indexed modulo its length, so any number of non-platform rows stays in range.
     */
    public static final int[] drawables = {R.drawable.service_0, R.drawable.service_1, R.drawable.service_2};

    public ServiceListAdapter(Context context, Collection datas,int platformCount) {
        super(context, datas, R.layout.item_service_list);
        this.context = context;
        this.platformCount = platformCount;
    }

    @Override
    public void onBindViewHolder(com.garvoto.homestead.adapter.SmartViewHolder holder, Object model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 445, new Class[]{com.garvoto.homestead.adapter.SmartViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Casts the untyped model to ServiceBean before delegating; a model of another type throws
        // ClassCastException.
        onBindViewHolder(holder, (ServiceListBean.ServiceBean) model, position);
    }

    public void onBindViewHolder(com.garvoto.homestead.adapter.SmartViewHolder holder, ServiceListBean.ServiceBean model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 444, new Class[]{com.garvoto.homestead.adapter.SmartViewHolder.class, ServiceListBean.ServiceBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(position < platformCount){
            holder.image(R.id.quick_features_img, R.drawable.platform_service);
        }else{
            // With platformCount 2, position 2 gets service_0 and position 4 gets service_2.
            // Position 5 wraps back to service_0, since (5 - 2) % 3 is 0.
            holder.image(R.id.quick_features_img, drawables[(position - platformCount) % drawables.length]);
        }
        holder.text(R.id.quick_features_name, model.getNickname());
    }
}

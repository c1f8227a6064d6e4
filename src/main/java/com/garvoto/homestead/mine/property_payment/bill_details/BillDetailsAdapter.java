/*
 * Renders each charge line of a bill in the details list. For every BillDetailBean the base
 * adapter hands over, onBindViewHolder writes the charge item name and its amount into the row's
 * two text views.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

public class BillDetailsAdapter extends BaseRecyclerAdapter<BillDetailsBean.DetailBean.BillDetailBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public BillDetailsAdapter(Context context, Collection list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final SmartViewHolder holder, final BillDetailsBean.DetailBean.BillDetailBean model, int position) {
        if (PatchProxy.proxy(new Object[]{holder,model,position},this,changeQuickRedirect,false,3486,new Class[]{SmartViewHolder.class,BillDetailsBean.DetailBean.BillDetailBean.class,int.class},Void.TYPE).isSupported) return;
        // Both views are found by id inside the row layout the activity passes in,
        // adapter_bill_details.
        TextView name = (TextView) holder.itemView.findViewById(R.id.bill_details_item_name);
        name.setText(model.getCharge_item_name());

        TextView money = (TextView) holder.itemView.findViewById(R.id.bill_details_item_money);
        // The amount is shown exactly as received with a yuan sign before it, so "35.5" displays
        // as ￥35.5; it is neither parsed nor formatted.
        money.setText("￥" + model.getCharge_money());
    }
}

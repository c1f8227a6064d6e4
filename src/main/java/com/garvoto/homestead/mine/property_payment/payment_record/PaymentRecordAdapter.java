/*
 * Binds each year group of payment records: the year label plus a nested list of that year's
 * bills. The base adapter calls the untyped onBindViewHolder, which casts the model and forwards
 * to the typed overload. That overload builds a fresh PaymentRecordAdapterItem for the row's inner
 * RecyclerView on every bind.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 缴费记录
 */
public class PaymentRecordAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds only the inner adapter made by the latest bind; each row's RecyclerView keeps a
     * reference to its own.
     */
    private PaymentRecordAdapterItem adapterItem;

    private List<PaymentRecordBean.BillListBean.BillDetailsBean> billDetailsBeans = new ArrayList<>();

    private Context context;

    @Override
    public void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3530, new Class[]{SmartViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        onBindViewHolder(holder, (PaymentRecordBean.BillListBean) model, position);
    }

    public PaymentRecordAdapter(Context context, Collection data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    public void onBindViewHolder(SmartViewHolder holder, PaymentRecordBean.BillListBean model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3529, new Class[]{SmartViewHolder.class, PaymentRecordBean.BillListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A missing year is shown as empty text.
        String year = model.getYear() != null ? model.getYear() : "";
        TextView tv =   holder.itemView.findViewById(R.id.payment_record_year);
        tv.setText(year);
        RecyclerView rv =   holder.itemView.findViewById(R.id.payment_record_adapter_rev);

        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous year's bills. For example, a group holding 3 bills gives its inner
        // list 3 rows.
        adapterItem = new PaymentRecordAdapterItem(context,model.getList(),R.layout.adapter_payment_record_item);
        rv.setAdapter(adapterItem);
        // the nested list is laid out in full inside the outer list
        rv.setLayoutManager(new LinearLayoutManager(context){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                // Returning false stops the inner list from scrolling on its own, so vertical
                // drags go to the outer list.
                return false;
            }
        });
    }
}

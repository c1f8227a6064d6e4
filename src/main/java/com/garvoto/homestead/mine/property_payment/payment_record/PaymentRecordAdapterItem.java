/*
 * Fills one row per bill inside a year group with the amount, payee, payment type text and period.
 * The base adapter calls the untyped onBindViewHolder, which casts the model to a bill and
 * forwards to the typed overload after the Robust patch check.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

public class PaymentRecordAdapterItem extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3532, new Class[]{SmartViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        onBindViewHolder(holder, (PaymentRecordBean.BillListBean.BillDetailsBean) model, position);
    }

    public PaymentRecordAdapterItem(Context context, Collection data, int layoutId) {
        super(context, data, layoutId);
    }

    public void onBindViewHolder(SmartViewHolder holder, final PaymentRecordBean.BillListBean.BillDetailsBean model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3531, new Class[]{SmartViewHolder.class, PaymentRecordBean.BillListBean.BillDetailsBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView tv;
        tv =   holder.itemView.findViewById(R.id.payment_record_money);
        // The amount string is concatenated as is, so "120.00" shows as ￥120.00 and a null amount
        // shows as ￥null.
        tv.setText("￥" + model.getPayment_money());

        tv =   holder.itemView.findViewById(R.id.payment_record_payee);
        // Payee, type and period are set straight from the bill, so a null field shows as empty
        // text.
        tv.setText(model.getPayee());

        tv =   holder.itemView.findViewById(R.id.payment_record_type);
        tv.setText(model.getPayment_type_text());

        tv =   holder.itemView.findViewById(R.id.payment_record_period);
        tv.setText(model.getPayment_period());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

            }
        });
    }
}

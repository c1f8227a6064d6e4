/*
 * Binds pay-record list items into recycler rows, showing bill name, current cost with a currency
 * sign, and status text coloured by status.
 */
package com.garvoto.homestead.mine.property_payment;

import android.content.Context;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

public class PayRecordAdapter extends BaseRecyclerAdapter<PayRecordBean.ListBean> {


    /**
     * Kept so colours can be resolved from resources during binding.
     */
    private Context context;

    public PayRecordAdapter(Context context, Collection<PayRecordBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, PayRecordBean.ListBean model, int position) {
        ((TextView)holder.itemView.findViewById(R.id.pay_record_name)).setText(model.getBill_name());
        TextView textView = (TextView) holder.itemView.findViewById(R.id.pay_record_money);
        // The cost string is shown as it comes, after the ￥ sign, with no number formatting.
        textView.setText("￥"+model.getCurrent_cost());
        TextView textView1 = (TextView) holder.itemView.findViewById(R.id.pay_record_type);
        textView1.setText(model.getStatus_text());
        // Status 3 greys both the status and the amount; every other status uses the highlight and
        // dark colours. Both branches set both colours, because a recycled row would otherwise
        // keep the colours of the item it last showed.
        if (model.getStatus() == 3){
            textView1.setTextColor(context.getResources().getColor(R.color.color_8F8F8F));
            textView.setTextColor(context.getResources().getColor(R.color.color_8F8F8F));
        }else {
            textView1.setTextColor(context.getResources().getColor(R.color.color_FFC440));
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

    }



}

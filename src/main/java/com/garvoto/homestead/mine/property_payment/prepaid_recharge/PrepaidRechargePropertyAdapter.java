/*
 * Shows each prepaid recharge option as a list row with its name, its paid price and, when that is
 * lower, a struck-through prepay price, and keeps one selected row. A click stores the row's
 * position in index and asks the list to redraw. Every row is then rebound, and each bind applies
 * the selected or unselected style by comparing its position with index. The listener is called
 * after that. Because index starts at -1, no row is highlighted until the first click.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

public class PrepaidRechargePropertyAdapter extends BaseRecyclerAdapter<PrepaidRechargeBean.ListBean> {
    //数据适配器，用来填充预充值内容
    private Context context;
    /**
     * Position of the selected row, or -1 for none; a single int means at most one row is styled
     * as selected at a time.
     */
    private int index=-1;
    /**
     * May be null; the click handler checks for it before calling.
     */
    private MyOnItemClickListener listener;

    public interface MyOnItemClickListener {
        void onPreDepositItemClick(View view, int position);
    }
    /**
     * The context is kept only to look up drawables and colors when styling a row.
     */
    public PrepaidRechargePropertyAdapter(Context context, Collection<PrepaidRechargeBean.ListBean> data, int layoutId,MyOnItemClickListener listener) {
        super(context, data, layoutId);
        this.context=context;
        this.listener =listener;
    }
    @Override
    public void onBindViewHolder(SmartViewHolder holder, PrepaidRechargeBean.ListBean model, int position) {

        final LinearLayout preLayout=holder.itemView.findViewById(R.id.pre_deposit);
        final TextView preDepositDate=holder.itemView.findViewById(R.id.pre_deposit_data);
        preDepositDate.setText(model.getName());
        final TextView prePaymentPrice=holder.itemView.findViewById(R.id.pre_deposit_payment_price);
        prePaymentPrice.setText("￥"+model.getPayment_price());
        final TextView prePrepayPrice=holder.itemView.findViewById(R.id.pre_deposit_prepay_price);
        // The strike-through flag is added to the paint's existing flags, and it runs on
        // every bind.
        prePrepayPrice.getPaint().setFlags(prePrepayPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        prePrepayPrice.setText("￥"+model.getPrepay_price());
        //实付金额低于预存金额时才显示划线的预存金额
        if(model.getPayment_price()<model.getPrepay_price()){
            prePrepayPrice.setVisibility(View.VISIBLE);
        }else {
            prePrepayPrice.setVisibility(View.GONE);
        }
        //点击选中当前项并回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index=position;
                // Redrawing every row, not just the clicked one, is what removes the highlight
                // from the row that was selected before.
                notifyDataSetChanged();
                    if (listener != null) {
                        listener.onPreDepositItemClick(view, position);
                    }
            }
        });

        // Both branches set every style, because a recycled row view keeps the background and
        // colors from whatever row it showed last.
        if(index==position){
            //当前项被选中时，更改样式
            preLayout.setBackground(context.getResources().getDrawable(R.drawable.preposition_login));
            preDepositDate.setTextColor(context.getResources().getColor(R.color.white));
            prePaymentPrice.setTextColor(context.getResources().getColor(R.color.white));
            prePrepayPrice.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            preLayout.setBackground(context.getResources().getDrawable(R.drawable.preposition_register));
            preDepositDate.setTextColor(context.getResources().getColor(R.color.color_333333));
            prePaymentPrice.setTextColor(context.getResources().getColor(R.color.color_333333));
            prePrepayPrice.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }
}

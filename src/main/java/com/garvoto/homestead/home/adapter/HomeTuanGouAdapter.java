/*
 * Inflates adapter_home_tuangou rows for a group-buy list. Each holder finds its five views by id,
 * and the purchase button shows a toast when tapped. onBindNormalHolder only attaches a row click
 * listener that does nothing, so the purchase button is the only view that reacts to taps.
 */
package com.garvoto.homestead.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.home.bean.HomeTuanGouBean;

import java.util.List;

public class HomeTuanGouAdapter  extends BaseRecyclerAdapter<HomeTuanGouBean> {

    public HomeTuanGouAdapter(List<HomeTuanGouBean> list) {
        // Uses the list-only super constructor, so this adapter is given no Context.
        super(list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_tuangou, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener is replaced on every bind, so a recycled row keeps no handler from its
        // previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int headType) {
        // Returns null, so this adapter supplies no header holders.
        return null;
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int headPosition) {

    }
    /**
     * Static, so it cannot reach the adapter, and the toast in onClick goes through UIUtils, which
     * is called without a context.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView tuangou_img;
        TextView tuangou_title;
        TextView tuangou_number;
        TextView tuangou_price;
        TextView tuangou_purchase;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These lookups run after ButterKnife.bind and assign each field directly from
            // itemView by id.
            tuangou_img = (ImageView)itemView.findViewById(R.id.home_tuangou_img);
            tuangou_title = (TextView)itemView.findViewById(R.id.home_tuangou_title);
            tuangou_number = (TextView)itemView.findViewById(R.id.home_tuangou_number);
            tuangou_price = (TextView)itemView.findViewById(R.id.home_tuangou_price);
            tuangou_purchase = (TextView)itemView.findViewById(R.id.home_tuangou_purchase);
            // Only the purchase button is given this holder as its listener, so onClick fires for
            // that view alone.
            tuangou_purchase.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.home_tuangou_purchase) {
                UIUtils.showToast("立即购买");
            }
        }
    }
}

/*
 * Shows a list of plain strings as tags, each in an item_center_auto_text row whose text view
 * receives the string. Every item uses the same holder, created by onCreateNormalHolder_2 and
 * filled by onBindNormalHolder.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;

import java.util.List;

public class UselessItemTagAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Relies on the base class's own no-argument constructor for its context and data defaults.
     */
    public UselessItemTagAdapter() {

    }

    public UselessItemTagAdapter(Context context) {
        super(context);
    }

    public UselessItemTagAdapter(List<String> datas) {
        super(datas);
    }

    public UselessItemTagAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        View view = inflateView(R.layout.item_center_auto_text, parent);
        return new ViewHolder(view);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).onBindView(getItem(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // This adapter builds no head holder.
        return null;
    }

    public static class ViewHolder extends BaseViewHolder {

        TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(Object str, int position) {
            onBindView((String) str, position);
        }

        /**
         * The base class's bind runs first, then the string is set as the row's text.
         */
        public void onBindView(String str, int position) {
            super.onBindView(str, position);
            tv_text.setText(str);
        }
    }
}

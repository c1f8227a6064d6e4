/*
 * Binds CardsBean items through the shared base recycler adapter with a caller-given layout; the
 * bind step sets nothing, so each row shows only what the layout itself holds.
 */
package com.garvoto.homestead.home.adapter;

import android.content.Context;

import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.garvoto.homestead.home.bean.CardsBean;

import java.util.Collection;

public class HomeCardAdapter extends BaseRecyclerAdapter<CardsBean> {
    public HomeCardAdapter(Context context, Collection<CardsBean> dataSource, int layoutId) {
        super(context, dataSource, layoutId);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, CardsBean model, int position) {

    }
}

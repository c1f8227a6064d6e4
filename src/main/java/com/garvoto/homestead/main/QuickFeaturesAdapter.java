/*
 * Fills each quick-feature item from a HomeFunctionBean by setting its icon, its background and
 * its label inside the item layout given to the constructor. The base adapter supplies the items
 * and the holders.
 */
package com.garvoto.homestead.main;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.garvoto.homestead.home.bean.HomeFunctionBean;

import java.util.Collection;

public class QuickFeaturesAdapter extends BaseRecyclerAdapter<HomeFunctionBean> {
    private Context context;

    public QuickFeaturesAdapter(Context context, Collection<HomeFunctionBean> collection, int layoutId) {
        super(context, collection, layoutId);
        this.context = context;
    }

    /**
     * Each bind looks its views up again; the same image view gets both the drawable resource and
     * the bean's background image.
     */
    @Override
    public void onBindViewHolder(SmartViewHolder holder, HomeFunctionBean model, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.quick_features_img)).setImageResource(model.getDrawable());
        ((ImageView) holder.itemView.findViewById(R.id.quick_features_img)).setBackground(model.getLocalImg());
        ((TextView) holder.itemView.findViewById(R.id.quick_features_name)).setText(model.getText());
    }
}

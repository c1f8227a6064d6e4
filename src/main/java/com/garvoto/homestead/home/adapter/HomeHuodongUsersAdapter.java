package com.garvoto.homestead.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

/**
 * Feeds the avatar strip, where each item is an image URL string.
 */
public class HomeHuodongUsersAdapter extends BaseRecyclerAdapter<String> {
    private Context context;

    public HomeHuodongUsersAdapter(Context context, Collection<String> dataSource, int layoutId) {
        super(context, dataSource, layoutId);
        this.context = context;

    }

    @Override
    public void onBindViewHolder(final SmartViewHolder holder, final String data, int position) {
        ImageView img = holder.itemView.findViewById(R.id.adapter_home_huodong_users_img);
        // Null or empty URLs clear the view to the placeholder instead of loading. Disk
        // caching is off, so images not held in memory are fetched again.
        if (data != null && !"".equals(data)) {
            Glide.with(context).load(data).placeholder(R.drawable.imgerror).diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
        } else {
            Glide.with(context).load((String) null).placeholder(R.drawable.imgerror).into(img);
        }

    }
}

/*
 * Binds community activity rows in a recycler list from MyActivitiesBean.ListBean items. The
 * generic bind entry casts each model and passes it to the typed overload. That overload fills the
 * background, cover, pinned tag, title, member count, notice, community name and join button.
 * Cover and join clicks both go to one MyOnItemClickListener with the row position, so the caller
 * tells them apart by the view it receives.
 */
package com.garvoto.homestead.communityactivities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

public class ActivitiesAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * May be null. Each click handler checks it before calling.
     */
    private MyOnItemClickListener listener;

    public ActivitiesAdapter(Context context, Collection<MyActivitiesBean.ListBean> dataList, int layoutId, MyOnItemClickListener listener) {
        super(context, dataList, layoutId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        // The cast throws ClassCastException if the list holds anything other than ListBean items.
        onBindViewHolder(holder, (MyActivitiesBean.ListBean) model, position);
    }

    public void onBindViewHolder(SmartViewHolder holder, MyActivitiesBean.ListBean model, int position) {
        final RoundedImageView item_bg = (RoundedImageView) holder.itemView.findViewById(R.id.iv_bg_image);
        int[] background = {R.drawable.activities_bg1, R.drawable.activities_bg2, R.drawable.activities_bg3, R.drawable.activities_bg4, R.drawable.activities_bg5, R.drawable.activities_bg6};
        // Cycles through the six backgrounds by position. For example, position 7 gives index 1,
        // activities_bg2, so neighbouring rows differ.
        int i = position % 6;
        Glide.with(context).load(background[i]).into(item_bg);

        RoundedImageView item_logo = (RoundedImageView) holder.itemView.findViewById(R.id.iv_activity_header);
        Glide.with(context).load(model.getCover_image()).into(item_logo);

        // A new listener replaces the recycled row's old one on every bind, so the reported
        // position matches the item now bound.
        item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommunityActivitiesItemClick(v, position);
                }
            }
        });


        TextView tv_ad = (TextView) holder.itemView.findViewById(R.id.tv_ad);
        // Both branches set visibility because rows are recycled. Only is_top 1 shows the tag.
        if (model.getIs_top() == 1) {
            tv_ad.setVisibility(View.VISIBLE);
        } else {
            tv_ad.setVisibility(View.GONE);
        }

        TextView tv_activity_name = (TextView) holder.itemView.findViewById(R.id.tv_activity_name);
        tv_activity_name.setText(model.getTitle());

        TextView tv_member_count = (TextView) holder.itemView.findViewById(R.id.tv_member_count);
        // Concatenation makes the count a String, so setText shows it as text.
        tv_member_count.setText(model.getMember_num() + "");

        TextView tv_info = (TextView) holder.itemView.findViewById(R.id.tv_info);
        tv_info.setText(model.getNotice());

        TextView tv_locatyion = (TextView) holder.itemView.findViewById(R.id.tv_locatyion);
        tv_locatyion.setText(model.getCommunity_name());

        TextView tv_enter_button = (TextView) holder.itemView.findViewById(R.id.tv_enter_button);

        // in_group 0 sets the gray background and clears the listener of a recycled row. 1 sets
        // the pink selector and reports clicks. Other values leave the button untouched.
        if (model.getIn_group() == 0) {
            tv_enter_button.setBackgroundResource(R.drawable.gray_btn_bg);
            tv_enter_button.setOnClickListener(null);
        } else if (1 == model.getIn_group()) {
            tv_enter_button.setBackgroundResource(R.drawable.selector_pink_round_button);
            tv_enter_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // This fires the same callback as the cover click. Here the view argument
                        // is the button.
                        listener.onCommunityActivitiesItemClick(v, position);
                    }
                }
            });
        }


    }

    public interface MyOnItemClickListener {
        void onCommunityActivitiesItemClick(View view, int position);
    }
}

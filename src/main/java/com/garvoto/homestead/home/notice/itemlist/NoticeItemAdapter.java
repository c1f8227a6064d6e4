/*
 * Fills each notice row from its ListBean. media_type 1 shows the text block with title, time and
 * content. media_type 2 shows the image block with the cover loaded by Glide, the title and the
 * time. Every row gets a read or unread marker from is_read.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.Collection;

public class NoticeItemAdapter extends BaseRecyclerAdapter<NoticeItemBean.ListBean> {

    private Fragment fragment;
    /**
     * Kept for Glide and for loading the marker drawables during binding.
     */
    private android.content.Context context;


    /**
     * 通过构造函数传入数据集合和条目布局
     *
     * @param context
     * @param modelClass
     * @param itemLayoutId
     */
    public NoticeItemAdapter(android.content.Context context, Collection<NoticeItemBean.ListBean> modelClass, int itemLayoutId) {
        super(context, modelClass, itemLayoutId);
        this.fragment = fragment;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(SmartViewHolder holder, NoticeItemBean.ListBean model, int position) {
        // Views are looked up by id on every bind rather than held in the view holder.
        LinearLayout adapter_notice_item_text = holder.itemView.findViewById(R.id.adapter_notice_item_text);
        LinearLayout adapter_notice_item_img = holder.itemView.findViewById(R.id.adapter_notice_item_img);

        TextView adapter_notice_item_text_title = holder.itemView.findViewById(R.id.adapter_notice_item_text_title);
        TextView adapter_notice_item_text_time = holder.itemView.findViewById(R.id.adapter_notice_item_text_time);
        TextView adapter_notice_item_text_content = holder.itemView.findViewById(R.id.adapter_notice_item_text_content);
        TextView adapter_notice_item_text_see = holder.itemView.findViewById(R.id.adapter_notice_item_text_see);
        // For a media_type other than 1 or 2 neither block is touched, so a recycled holder keeps
        // the visibility and text of the row it showed before.
        if (model.getMedia_type() == 1) {
            adapter_notice_item_text.setVisibility(View.VISIBLE);
            adapter_notice_item_img.setVisibility(View.GONE);
            adapter_notice_item_text_title.setText(model.getTitle());
            adapter_notice_item_text_time.setText(model.getCreate_time());
            adapter_notice_item_text_content.setText(model.getContent());
        }
        NiceImageView adapter_notice_item_img_img = holder.itemView.findViewById(R.id.adapter_notice_item_img_img);
        TextView adapter_notice_item_img_content = holder.itemView.findViewById(R.id.adapter_notice_item_img_content);
        TextView adapter_notice_item_img_time = holder.itemView.findViewById(R.id.adapter_notice_item_img_time);

        if (model.getMedia_type() == 2) {
            adapter_notice_item_text.setVisibility(View.GONE);
            adapter_notice_item_img.setVisibility(View.VISIBLE);
            // Glide loads the cover into the image view using the stored context.
            Glide.with(context).load(model.getCover()).into(adapter_notice_item_img_img);
            adapter_notice_item_img_content.setText(model.getTitle());
            adapter_notice_item_img_time.setText(model.getCreate_time());
        }


        ImageView adapter_notice_item_isread = holder.itemView.findViewById(R.id.adapter_notice_item_isread);
        // Only is_read 0 shows the unread drawable; any other value, such as the 1 the activity
        // sets after a tap, shows the read one.
        if (model.getIs_read() == 0) {
            adapter_notice_item_isread.setImageDrawable(context.getResources().getDrawable(R.drawable.read_fasle));
        } else {
            adapter_notice_item_isread.setImageDrawable(context.getResources().getDrawable(R.drawable.read_true));
        }

    }

}

/*
 * Shows an activity's members as a list of round avatar images and reports each tap to a listener,
 * together with an isMember value chosen by the caller. onCreateNormalHolder_2 inflates
 * community_user_headerimg_adapter and passes the listener and isMember into each ViewHolder.
 * onBindNormalHolder chooses the avatar URL by member type and loads it with Glide. The holder's
 * onClick forwards each tap with its adapter position and the stored isMember, so the adapter
 * itself never reads that value. onCreateNormalHolder_2, onBindNormalHolder and onClick first
 * offer the call to Robust, which may substitute patched behaviour.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;

import java.util.List;

/**
 * 社区图片显示适配器
 */

public class CommunityUserHeaderImgAdapter extends BaseRecyclerAdapter<BeanComActivityDetail.ActivityBean.MemberListBean> {

    // Robust hotfix redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An int set once in the constructor and copied into every holder; it is only handed back
     * through the click callback.
     */
    private int isMember;

    /**
     * pos is the holder's adapter position at the moment of the tap, and isMember repeats the
     * value passed to the adapter's constructor.
     */
    public interface MyOnItemClickListener {
        /**
         * Item Header Click
         */
        void onCommunityUserHeaderItemClick(View v, int pos, int isMember);

    }

    private CommunityUserHeaderImgAdapter.MyOnItemClickListener listener;
    private Activity activity;


    public CommunityUserHeaderImgAdapter(List<BeanComActivityDetail.ActivityBean.MemberListBean> data, MyOnItemClickListener listener, Activity activity, int isMember) {
        super(data);
        this.listener = listener;
        this.activity = activity;
        this.isMember = isMember;

    }


    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int position) {
        // If a Robust patch supports this method, it supplies the holder and inflation is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, position}, this, changeQuickRedirect, false, 939, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.community_user_headerimg_adapter, parent, false),
                activity,
                listener, isMember
        );
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 940, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Replaces the row's layout params with a LinearLayout.LayoutParams copy of the same width
        // and height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewHolder.itemView.getLayoutParams());
        viewHolder.itemView.setLayoutParams(lp);

        RequestOptions options = new RequestOptions()
                .error(R.drawable.logo);


        String url = "";
       String name = "";
        // Type 1 reads getHead_photo() and type 2 reads getIcon(); any other type keeps the url
        // assigned above.
        if (dataSource.get(position).getType() == 1) {
            url = dataSource.get(position).getHead_photo();
            name = dataSource.get(position).getNickname();

        } else if (dataSource.get(position).getType() == 2) {
            url = dataSource.get(position).getIcon();
            name = dataSource.get(position).getUsername();

        }
        // Shows the logo drawable if the load fails. The request is tied to the activity's
        // lifecycle.
        Glide.with(activity).load(url)
                .apply(options).error(R.drawable.logo)
                .into(viewHolder.group_item_user_header);

        // Makes the whole row clickable, in addition to the avatar wired in the constructor. Both
        // routes end in the same callback, so a tap on either gives the same arguments.
        viewHolder.itemView.setOnClickListener(viewHolder);

    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        RoundedImageView group_item_user_header;

        private CommunityUserHeaderImgAdapter.MyOnItemClickListener listener;
        private int isMember;

        /**
         * activity is accepted but not stored. isMember is kept per holder so that onClick can
         * report it.
         */
        ViewHolder(View itemView, Activity activity, CommunityUserHeaderImgAdapter.MyOnItemClickListener listener, int isMember) {
            super(itemView);
            this.listener = listener;
            this.isMember = isMember;
            // Must run before the listener is set, because setOnClickListener needs
            // group_item_user_header to be bound.
            ButterKnife.bind(this, itemView);
            if (listener != null) {
                group_item_user_header.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(final View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 941, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // There is no id check, so every view registered with this holder reports the same
            // position and isMember. The position can be RecyclerView.NO_POSITION if the row no
            // longer maps to adapter data.
            if (listener != null)
                listener.onCommunityUserHeaderItemClick(v, getAdapterPosition(), isMember);
        }
    }
}

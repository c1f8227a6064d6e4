/*
 * Shows an activity's members as RecyclerView rows, each with an avatar and a name, and passes
 * taps on the avatar and on member_item_siliao to a listener the caller supplies.
 * onCreateNormalHolder_2 inflates community_activity_member_item and builds a ViewHolder that
 * ButterKnife fills and that keeps the listener. onBindNormalHolder picks the avatar URL and the
 * name from the member's type and loads the avatar with Glide. The holder is its own click
 * handler, so onClick tells the two views apart by id. onCreateNormalHolder_2, onBindNormalHolder
 * and onClick first offer the call to Robust, which may return a patched result instead.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 活动成员列表适配器
 */

public class CommunityActivityMemberAdapter extends BaseRecyclerAdapter<BeanComActivityDetail.ActivityBean.MemberListBean> {

    // Robust hotfix redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * onCommunityActivitiesItemClick is fired only by the member_item_siliao view, not by the
     * whole row, and onCommunityActivitiesItemHeadClick is fired by the avatar. In both, pos is
     * the holder's adapter position at the moment of the tap.
     */
    public interface MyOnItemClickListener {
        /**
         * Item Click
         */
        void onCommunityActivitiesItemClick(View v, int pos);

        /**
         * Item HeaderImg Click
         */
        void onCommunityActivitiesItemHeadClick(View v, int pos);

    }

    /**
     * May be null; clicks then still reach onClick but are dropped there.
     */
    private CommunityActivityMemberAdapter.MyOnItemClickListener listener;
    /**
     * Context for the Glide avatar loads. It is also handed to each holder, which does not keep
     * it.
     */
    private Activity activity;

    public CommunityActivityMemberAdapter(List<BeanComActivityDetail.ActivityBean.MemberListBean> data, MyOnItemClickListener listener, Activity activity) {
        super(data);
        this.listener = listener;
        this.activity = activity;

    }



    /**
     * This adapter supplies no header holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int position) {
        // If a Robust patch handles this method, its holder is returned and the default inflation
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, position}, this, changeQuickRedirect, false, 933, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself. parent is
        // still passed so that the layout root's layout params are resolved against it.
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.community_activity_member_item, parent, false),
                activity,
                listener
        );
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 934, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Copies the inflated width and height into a LinearLayout.LayoutParams and assigns that
        // object back to the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewHolder.itemView.getLayoutParams());
        viewHolder.itemView.setLayoutParams(lp);

        String url = "";
        String name = "";
        RequestOptions options = new RequestOptions()
                .error(R.drawable.logo);
        // Type 1 members supply head_photo and nickname, and type 2 members supply icon and
        // username. For example, a member whose getType() returns 2 shows getIcon() and
        // getUsername(). Any other type keeps the initial values set above.
        if (dataSource.get(position).getType() == 1) {
            url = dataSource.get(position).getHead_photo();
            name = dataSource.get(position).getNickname();

        } else if (dataSource.get(position).getType() == 2) {
            url = dataSource.get(position).getIcon();
            name = dataSource.get(position).getUsername();
        }

        // The logo drawable is set as the error image twice, once through options and once by the
        // direct error call. Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(activity).load(url).apply(options).error(R.drawable.logo).into(viewHolder.headImg);
        viewHolder.memberName.setText(name);
        // Listeners are set again on every bind, even when listener is null, so onClick must keep
        // its own null check.
        viewHolder.headImg.setOnClickListener(viewHolder);
        viewHolder.member_item_siliao.setOnClickListener(viewHolder);


    }


    /**
     * Holds one row's views and is the click handler for both the avatar and member_item_siliao.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        RoundedImageView headImg;
        TextView memberName;
        TextView member_item_siliao;

        private CommunityActivityMemberAdapter.MyOnItemClickListener listener;

        ViewHolder(View itemView, Activity activity, CommunityActivityMemberAdapter.MyOnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // Fills the view fields through the ViewBinder. It must run before the
            // setOnClickListener calls below, which use those fields.
            ButterKnife.bind(this, itemView);
            if (listener != null) {
                headImg.setOnClickListener(this);
                member_item_siliao.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(final View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 935, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (listener != null) {

                // The two ids are tested separately, and a view matching neither is ignored.
                // getAdapterPosition can be RecyclerView.NO_POSITION while an update is pending or
                // after the row was removed; that value is passed on as it is.
                if (v.getId() == R.id.member_item_img) {
                    listener.onCommunityActivitiesItemHeadClick(v, getAdapterPosition());
                }
                if (v.getId() == R.id.member_item_siliao) {
                    listener.onCommunityActivitiesItemClick(v, getAdapterPosition());
                }

            }
        }
    }
}

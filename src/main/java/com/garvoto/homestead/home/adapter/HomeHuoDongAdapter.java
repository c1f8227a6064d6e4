/*
 * Shows community activity rows and routes taps by the user's estate and the item's state. Rows
 * are inflated from adapter_home_huodong, and the ViewHolder binds its views through ButterKnife
 * and sets a font on the title. Each bind fills the texts from dataSource, picks an alternating
 * background and gives the row a nested horizontal list of member avatars. A tap opens the group
 * conversation, asks the HuoDongOnItemClickListener to join, or opens the add-activity screen.
 */
package com.garvoto.homestead.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.communityactivities.addactivities.AddActivitiesActivity;
import com.garvoto.homestead.communityactivities.conversation.ConversationActivity;
import com.garvoto.homestead.home.bean.HomeHuoDongBean;

import java.util.List;

public class HomeHuoDongAdapter extends BaseRecyclerAdapter<HomeHuoDongBean> {

    private HuoDongOnItemClickListener listener;
    public HomeHuoDongAdapter(Context context, List<HomeHuoDongBean> list, HuoDongOnItemClickListener huoDongOnItemClickListener) {
        super(context, list);
        this.listener = huoDongOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_huodong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // alternate the item background by row
        if (position%2==0){
            viewHolder.huodong_item_bg.setBackground(getContext().getResources().getDrawable(R.drawable.huodong4));
        }else if (position%2==1){
            viewHolder.huodong_item_bg.setBackground(getContext().getResources().getDrawable(R.drawable.huodong5));
        }
        viewHolder.huodong_title.setText(dataSource.get(position).getTitle());
        // member_num comes before the suffix, so a count of 12 shows as "12" followed by the
        // sign-up text.
        viewHolder.huodong_number.setText(dataSource.get(position).getMember_num() + "人报名");
        // huodong_name is filled from getTitle as well, so the title and name views show the same
        // text.
        viewHolder.huodong_name.setText(dataSource.get(position).getTitle());
        viewHolder.huodong_hot.setText(dataSource.get(position).getNotice());
        // Each bind builds a new avatar adapter and layout manager. When the avatar list is null,
        // the strip is cleared.
        if (dataSource.get(position).getMember_avatar() != null) {
            HomeHuodongUsersAdapter adapter = new HomeHuodongUsersAdapter(getContext(),
                    dataSource.get(position).getMember_avatar(),
                    R.layout.adapter_home_huodong_users_item);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.adapter_home_huodong_users.setLayoutManager(linearLayoutManager);
            viewHolder.adapter_home_huodong_users.setAdapter(adapter);
        } else {
            // Without clearing the adapter, a recycled holder would keep the avatars of the row it
            // showed before.
            viewHolder.adapter_home_huodong_users.setAdapter(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read at tap time, so an estate change made later applies to rows
                // that are already bound.
                UserBean userBean = AppUtils.getUserBean();
                // A user with no estate, or with an estate id of 0, only gets a toast, and none of
                // the navigation below runs.
                if (userBean.getEstate() != null && userBean.getEstate().getId() != 0) {
                    // Items with an id of 0 or below act as an entry that opens
                    // AddActivitiesActivity, so an id of -1 skips both the chat and the join
                    // paths.
                    if (dataSource.get(position).getId() > 0) {
                        if (dataSource.get(position).getIsIn() == 1) {
                            // The group id is stored on MyApp before the chat opens, and chat gets
                            // the activity id as a string in two argument positions.
                            MyApp.setGroupId(dataSource.get(position).getId() + "");
                            ConversationActivity.chat(getContext(), dataSource.get(position).getId() + "", dataSource.get(position).getTitle(), dataSource.get(position).getId() + "", dataSource.get(position).getMember_num());


                        } else {
                            // Joining is left to the listener, which gets the numeric id, the
                            // title and the member count.
                            listener.joinTheActivity(dataSource.get(position).getId(), dataSource.get(position).getTitle(), dataSource.get(position).getMember_num());
                        }
                    } else {
                        getContext().startActivity(new Intent(getContext(), AddActivitiesActivity.class));
                    }
                } else {
                    UIUtils.showToast("请先关联房产");
                }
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
     * Non-static, so getContext in the constructor resolves to the enclosing adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView huodong_title;
        TextView huodong_number;
        TextView huodong_name;
        TextView huodong_hot;
        RecyclerView adapter_home_huodong_users;
        LinearLayout huodong_item_bg;
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);

            // Binding must come before the typeface calls, because ButterKnife assigns
            // huodong_title here.
            ButterKnife.bind(this, itemView);
            context = getContext();
            //更改字体
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/FZZYJW.TTF");
            huodong_title.setTypeface(typeFace);
            // The second call replaces the first with the bold style of the same face.
            huodong_title.setTypeface(typeFace, Typeface.BOLD);
        }

        /**
         * Empty; row taps are handled by the listener set in onBindNormalHolder.
         */
        @Override
        public void onClick(View v) {
        }
    }

    public interface HuoDongOnItemClickListener {
        /**
         * Called from a row tap with the item's id, title and member count when the user has not
         * joined it.
         */
        void joinTheActivity(int id, String title, int member_num);
    }
}

/*
 * Lists vote events, and each row shows a title, a community name and a banner fetched from the
 * network as its background. The holder binds its views through ButterKnife. Each bind starts its
 * own thread for the banner, while the texts and the click handler are set right away. A tap opens
 * VoteActivity with the item's id.
 */
package com.garvoto.homestead.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.home.bean.VoteActivityBean;
import com.garvoto.homestead.home.vote.VoteActivity;
import com.garvoto.homestead.util.Utils;

import java.util.List;

public class HomeVoteAdapter extends BaseRecyclerAdapter<VoteActivityBean> {

    /**
     * Used to build and start the VoteActivity intent, since the super constructor is called
     * without it.
     */
    private Context context;

    public HomeVoteAdapter(Context context, List<VoteActivityBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_vote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final String bannerUrl = dataSource.get(position).getBanner();
        // Each bind makes a fresh token, and the posted runnable compares it by identity. For
        // example, if a row bound to item 0 is recycled for item 5 before item 0's image arrives,
        // the token now belongs to item 5, so item 0's drawable is dropped.
        final Object bannerRequest = new Object();
        viewHolder.bannerRequest = bannerRequest;
        // Resetting to the plain color first keeps a recycled row from showing its previous item's
        // banner while the new one loads.
        viewHolder.home_vote_adapter_ll.setBackgroundResource(R.color.home_vote_bg);
        // The banner is fetched on a new thread. Setting the background is posted back through the
        // view, so the UI change runs on the main thread, and only if the row is still bound to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so the load stays off the main thread.
                final Drawable drawable = Utils.loadImageFromNetwork(bannerUrl);
                viewHolder.home_vote_adapter_ll.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewHolder.bannerRequest == bannerRequest) {
                            viewHolder.home_vote_adapter_ll.setBackground(drawable);
                        }
                    }
                });
            }
        }).start();
        viewHolder.home_vote_title.setText(dataSource.get(position).getTitle());
        viewHolder.home_toupiao_address.setText(dataSource.get(position).getCommunity().getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoteActivity.class);
                // position is captured at bind time, and the item's id is sent under the key
                // voteId.
                intent.putExtra("voteId",dataSource.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int headType) {
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private Context context;
        TextView home_vote_title;
        TextView home_toupiao_address;
        TextView home_toupiao_to;
        LinearLayout home_vote_adapter_ll;
        /**
         * Holds the token of the latest bind, and it is written and compared only on the main
         * thread.
         */
        Object bannerRequest;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }
}

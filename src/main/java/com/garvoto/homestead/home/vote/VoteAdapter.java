/*
 * Adapts the vote's candidate list to grid cards that show each candidate's photo, number, name,
 * vote count and rank. Each card has two click paths: its vote button reports the position to the
 * VoteItemClickListener supplied by the owning screen, while a tap elsewhere on the card opens
 * VoteDetailsActivity with that candidate's id.
 */
package com.garvoto.homestead.home.vote;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.home.vote.votedetails.VoteDetailsActivity;

import java.util.List;

/**
 * The list passed in goes to BaseRecyclerAdapter, and binding reads candidates from its
 * dataSource.
 */
public class VoteAdapter extends BaseRecyclerAdapter<VoteBean.CandidateBean> {
    private Context context;
    /**
     * May be null, in which case the vote button does nothing.
     */
    private VoteItemClickListener listener;

    public VoteAdapter(Context context, List<VoteBean.CandidateBean> dataSource, VoteItemClickListener listener) {
        super(dataSource);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached, as RecyclerView requires.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vote, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        // Glide replaces any earlier request on a recycled image view with this load.
        Glide.with(context).load(dataSource.get(position).getPhoto()).into(viewholder.vote_adapter_img);
        // A candidate number of 7 shows as "7号：".
        viewholder.vote_adapter_number.setText(dataSource.get(position).getNumber() + "号：");
        viewholder.vote_adapter_name.setText(dataSource.get(position).getName());
        viewholder.vote_adapter_ticket.setText(dataSource.get(position).getVotes() + "");
        viewholder.vote_adapter_ranking.setText(dataSource.get(position).getRank() + "");
        // New listeners are set on every bind so that the captured position matches the candidate
        // now shown.
        viewholder.vote_adapter_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position, not the candidate, so the listener must look the candidate
                // up in the same list.
                if (listener != null) listener.voteClickListener(position);
            }
        });
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VoteDetailsActivity.class);
                // The id is read from the bound position at tap time.
                intent.putExtra("candidateId", dataSource.get(position).getId());
                context.startActivity(intent);
            }
        });
    }


    /**
     * Holds the six views of one card layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView vote_adapter_img;
        TextView vote_adapter_number;
        TextView vote_adapter_name;
        TextView vote_adapter_ticket;
        TextView vote_adapter_button;
        TextView vote_adapter_ranking;

        ViewHolder(View view) {
            super(view);

            // The fields are set again by findViewById right after, so they hold the views whether
            // or not ButterKnife binds any.
            ButterKnife.bind(this, view);
            vote_adapter_img = view.findViewById(R.id.vote_adapter_img);
            vote_adapter_number = view.findViewById(R.id.vote_adapter_number);
            vote_adapter_name = view.findViewById(R.id.vote_adapter_name);
            vote_adapter_ticket = view.findViewById(R.id.vote_adapter_ticket);
            vote_adapter_button = view.findViewById(R.id.vote_adapter_button);
            vote_adapter_ranking = view.findViewById(R.id.vote_adapter_ranking);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * VoteActivity implements this to start the signing step for the tapped candidate.
     */
    public interface VoteItemClickListener {
        void voteClickListener(int position);
    }
}

/*
 * Shows a list of cards, one item layout per card. setList must be called before the adapter is
 * attached, since getItemCount reads list.size() with no null check. Each bound item gets a
 * background chosen by its position, a head image loaded with Glide, four text fields, and a click
 * handler that opens CardDetailActivity with the card as the "card" extra.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CircleImageView;

import java.util.List;

public class CardItemAdapter extends RecyclerView.Adapter<CardItemAdapter.ViewHolder> {
    private List<CardBean.ListBean> list;
    private LayoutInflater mInflater;
    private Context context;


    /**
     * The context is used both to inflate item views and to start the detail activity.
     */
    public CardItemAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list reference without copying it. No change notification is sent, so a
     * later call does not refresh an attached list by itself.
     */
    public void setList(List<CardBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_card_communities, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click listener below captures bean, so each item opens the card it was bound with.
        CardBean.ListBean bean = list.get(position);
        holder.llBg.setBackgroundResource(getCardBg(position));
        Glide.with(context)
                .load(bean.getCard_head())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.cardImage);
        holder.cardName.setText(bean.getUsername());
        holder.cardCompany.setText(bean.getCompany_name());
        holder.cardMobile.setText(bean.getContact_mobile());
        holder.cardIntro.setText(bean.getCompany_introduce());

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CardDetailActivity.class);
            // CardDetailActivity reads this back under the same key with getSerializableExtra and
            // casts it to CardBean.ListBean.
            intent.putExtra("card", bean);
            context.startActivity(intent);
        });
    }

    // Background image cycling over every six positions
    private int getCardBg(int position) {
        int i = 0;
        // Example: position 7 gives 7 % 6 = 1, so card_1, the same as positions 0 and 6; position
        // 11 gives 5, so card_5. A negative position gives a negative remainder, falls through to
        // default, and returns 0.
        switch (position % 6) {
            case 0:
            case 1:
                i = R.mipmap.card_1;
                break;
            case 2:
                i = R.mipmap.card_2;
                break;
            case 3:
                i = R.mipmap.card_3;
                break;
            case 4:
                i = R.mipmap.card_4;
                break;
            case 5:
                i = R.mipmap.card_5;
                break;
            default:
                break;
        }
        return i;
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Looks up the six child views once per created holder, so binding does not repeat
     * findViewById. The ids come from item_card_communities.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llBg;
        public CircleImageView cardImage;
        public TextView cardName;
        public TextView cardCompany;
        public TextView cardMobile;
        public TextView cardIntro;

        public ViewHolder(View view) {
            super(view);
            llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
            cardImage = (CircleImageView) view.findViewById(R.id.card_head);
            cardName = (TextView) view.findViewById(R.id.card_name);
            cardCompany = (TextView) view.findViewById(R.id.card_company);
            cardMobile = (TextView) view.findViewById(R.id.card_mobile);
            cardIntro = (TextView) view.findViewById(R.id.card_intro);
        }
    }

}

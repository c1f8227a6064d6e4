/*
 * The adapter binds ItemBean rows and keeps one checked index, which taps toggle and
 * getSelectedData reads back. Each view holder owns a countdown: binding stores the item's end
 * time and paints it at once, and the holder's ticker repaints it every second between the row's
 * attach and detach. The check state and the end time are bound from adapter state, so a rebind
 * after notifyItemChanged or scrolling shows the current values.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.ItemBean;
import com.garvoto.homestead.widget.PriceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Group-buy items to pick from in a chat: picture, title, price (in cents), the original price
 * struck through, up to three avatars of those who joined and the time left. A tap checks one
 * item; getSelectedData() returns it.
 */
public class AdapterMakeGroup extends RecyclerView.Adapter<AdapterMakeGroup.ItemViewHolder> {

    private final Context context;
    private final List<ItemBean> list;
    /**
     * -1 means nothing is checked. It is a position, so it follows the row index rather than the
     * item when the list changes, which is why getSelectedData range-checks it.
     */
    private int selectedPosition = -1;

    public AdapterMakeGroup(Context context, List<ItemBean> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<ItemBean>() : list;
    }

    /** The checked item, or null. */
    public ItemBean getSelectedData() {
        return selectedPosition >= 0 && selectedPosition < list.size() ? list.get(selectedPosition) : null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_make_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        ItemBean item = list.get(position);
        Glide.with(context).load(item.getImage()).into(holder.item_img);
        holder.item_title.setText(item.getTitle());
        new PriceView(holder.cur_price_ll).setPrice(item.getPresentPrice());
        String[] origin = PriceView.splitIntPrice(item.getOriginalPrice());
        // The two parts from splitIntPrice are joined with a dot after the ￥ sign.
        holder.origin_price.setText("￥" + origin[0] + "." + origin[1]);
        // OR keeps the view's other paint flags, so setting the flag again on a rebound row
        // changes nothing.
        holder.origin_price.setPaintFlags(holder.origin_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView[] heads = {holder.head_1, holder.head_2, holder.head_3};
        List<String> users = item.getMakedUsers();
        // Shows one avatar per joined user, up to three, and hides the rest so a recycled row
        // keeps no avatars from its previous item; a null list hides all three.
        for (int i = 0; i < heads.length; i++) {
            if (users != null && i < users.size()) {
                heads[i].setVisibility(View.VISIBLE);
                Glide.with(context).load(users.get(i)).into(heads[i]);
            } else {
                heads[i].setVisibility(View.GONE);
            }
        }
        holder.check_box.setSelected(position == selectedPosition);
        holder.check_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position can be stale after
                // inserts or moves; it is negative while the row has no adapter position.
                int index = holder.getAdapterPosition();
                if (index < 0) {
                    return;
                }
                int old = selectedPosition;
                // With row 2 checked, tapping row 2 gives -1 and tapping row 5 gives 5; the old
                // and new rows are then rebound to redraw their boxes.
                selectedPosition = index == old ? -1 : index;
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(index);
            }
        });
        holder.endTime = item.getEndTime();
        holder.showTimeLeft();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Removing first keeps a row that is attached again from running two tickers at once.
        holder.itemView.removeCallbacks(holder.ticker);
        holder.itemView.postDelayed(holder.ticker, 1000);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the countdown for rows off screen, since the ticker otherwise keeps reposting
        // itself.
        holder.itemView.removeCallbacks(holder.ticker);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView item_img;
        TextView item_title;
        LinearLayout cur_price_ll;
        TextView origin_price;
        ImageView head_3;
        ImageView head_2;
        ImageView head_1;
        TextView make_group_time_hour;
        TextView make_group_time_min;
        TextView make_group_time_sec;
        View check_box;
        View check_click;

        long endTime;

        /** Counts the time left down once a second while the row is on screen. */
        final Runnable ticker = new Runnable() {
            @Override
            public void run() {
                showTimeLeft();
                itemView.postDelayed(this, 1000);
            }
        };

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showTimeLeft() {
            // Whole seconds left, never below zero; e.g. 3725 s shows 01:02:05, and hours are not
            // wrapped, so 90000 s shows 25:00:00.
            long seconds = Math.max(0, (endTime - System.currentTimeMillis()) / 1000);
            make_group_time_hour.setText(String.format(Locale.ROOT, "%02d", seconds / 3600));
            make_group_time_min.setText(String.format(Locale.ROOT, "%02d", seconds / 60 % 60));
            make_group_time_sec.setText(String.format(Locale.ROOT, "%02d", seconds % 60));
        }
    }
}

/*
 * Shows a list of time strings and lets the user pick one. A click stores the clicked position in
 * index, redraws every row so only that row takes the highlighted style, and then tells the
 * listener set through setOnItemClickListener. The selection lives in this one field, so it
 * survives rebinding until another row is clicked.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.Collection;

public class BaoXiuTimeAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Hot-fix hook: when a loaded patch handles a call, PatchProxy.proxy reports isSupported and
     * the method returns at once, skipping the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private  Context context;
    /**
     * Holds the selected position. The value -1 matches no valid position, so every row starts in
     * the plain style.
     */
    private     int index = -1;
    public BaoXiuTimeAdapter(Context context, Collection<String> list, int layoutIdForItem) {
        super(context, list, layoutIdForItem);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 2097, new Class[]{SmartViewHolder.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        TextView tv = (TextView) holder.itemView.findViewById(R.id.time_item);
        tv.setText(model);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2099, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The position here is the one captured when this row was bound. Setting index
                // before notifyDataSetChanged lets the rebinding pass see the new selection. For
                // example, clicking row 2 after row 0 redraws row 0 plain and row 2 highlighted.
                index = position;
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }

            }
        });

        // Both branches set the text colour and the background, because a recycled view would
        // otherwise keep the style of the row it showed before.
        if (index == position) {
            tv.setTextColor(context.getResources().getColor(R.color.white));

            tv.setBackground(context.getResources().getDrawable(R.drawable.fillet_bg_10dp));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.color_666666));
            tv.setBackground(context.getResources().getDrawable(R.drawable.empty_line_borad));
        }
    }

    /**
     * This stays null until setOnItemClickListener is called; onClick checks for null, so clicks
     * still move the highlight when no listener is set.
     */
    protected BaoXiuTimeAdapter.OnItemClickListener mItemClickListener;

    public static interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(BaoXiuTimeAdapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}

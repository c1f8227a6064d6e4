/*
 * Adapter for a RecyclerView grid of picked media. Positions 0 to list.size()-1 are media tiles.
 * While fewer than selectMax items are held, one extra add tile sits at position list.size().
 * Media tiles load the compressed file when there is one, and clips with a duration show an mm:ss
 * badge. The adapter keeps its own copy of the list and also holds the caller's list, so delete
 * removes the same item from both, refreshes the whole grid and reports the old position.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the pictures or videos picked for a post, with an add tile after them while fewer than
 * selectMax are picked. It shows a copy of the caller's list (setList); the delete button
 * removes an item from both and then tells the listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types: the add tile is the one position equal to list.size(), and it exists only while
     * the item count includes it.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDeleteClick(int position);
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private final int addBackground;
    /**
     * The adapter's own copy; grid positions index into it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /** The caller's list from setList; the delete button removes the item from it too. */
    private List<LocalMedia> callerList;
    /**
     * Cap on media before the add tile disappears; once list.size() reaches it, no add tile is
     * shown.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this(context, addPicClickListener, R.drawable.grid_image_add);
    }

    /** addBackground: the drawable behind the add tile. */
    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener, int addBackground) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
        this.addBackground = addBackground;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The copy means later changes to the caller's list are not shown until setList is called
        // again. null becomes an empty list, and callerList stays null.
        this.list = list == null ? new ArrayList<LocalMedia>() : new ArrayList<>(list);
        this.callerList = list;
    }

    /**
     * Returns the internal copy, not the list passed to setList.
     */
    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // E.g. with selectMax 9: 4 items give 5 positions with the add tile last, and 9 items give
        // 9 positions with no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When list.size() equals selectMax, getItemCount stops short of position list.size(), so
        // no add tile is ever bound.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add tile uses the same layout as media tiles, so a recycled holder's image and
            // badges from a media binding are cleared here.
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundResource(addBackground);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPicClickListener != null) {
                        addPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Clears the add background that a recycled holder may still carry.
        holder.image.setBackground(null);
        holder.add.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        // Uses the compressed file only when compression happened and produced a path; otherwise
        // the original path.
        String path = media.isCompressed() && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.image);
        // Duration is in ms: 125000 ms gives 125 s, shown as 02:05. Anything under one second,
        // including images with 0, hides the badge.
        long seconds = media.getDuration() / 1000;
        if (seconds > 0) {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            holder.duration.setVisibility(View.GONE);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at click time, because the position from bind can
                // be stale after earlier deletes.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= list.size()) {
                    return;
                }
                // Removes by index from the copy, then by object from the caller's list, where the
                // item may sit at another index.
                LocalMedia removed = list.remove(index);
                if (callerList != null) {
                    callerList.remove(removed);
                }
                // Rebinds everything, which also brings back the add tile once the count drops
                // below selectMax.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The listener gets the index the item had before it was removed.
                    onItemClickListener.onDeleteClick(index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * Holds the four child views of item_grid_image, looked up once for each inflated view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView add;
        final TextView duration;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            delete = view.findViewById(R.id.iv_del);
            add = view.findViewById(R.id.tv_add);
            duration = view.findViewById(R.id.tv_duration);
        }
    }
}

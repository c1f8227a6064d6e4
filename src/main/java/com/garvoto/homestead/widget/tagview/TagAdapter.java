/*
 * Holds the tags to show and, apart from them, the texts of the tags to show checked; both setters
 * copy the caller's elements into lists the adapter owns. A tag is shown and matched by
 * String.valueOf, so a tag of any type T counts as checked when its text equals one of the
 * selected strings. For example, with selected tags ["3"], an Integer tag 3 is selected.
 */
package com.garvoto.homestead.widget.tagview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvoto.homestead.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout; a tag whose text is among the selected tags shows checked.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Emptied and refilled by clearAndAddAll. Positions index this list, so getItemId is simply
     * the position.
     */
    private final List<T> data = new ArrayList<>();
    /**
     * Matched with contains, so a duplicate entry changes nothing.
     */
    private final List<String> selectedTags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the tags. */
    public void clearAndAddAll(List<T> tags) {
        data.clear();
        // A null list leaves the adapter empty, so getCount returns 0.
        if (tags != null) {
            data.addAll(tags);
        }
        notifyDataSetChanged();
    }

    /** The tags to show checked; takes effect at the next notifyDataSetChanged. */
    public void setSelectedTags(List<String> tags) {
        selectedTags.clear();
        if (tags != null) {
            selectedTags.addAll(tags);
        }
    }

    public boolean isSelected(int position) {
        // The position must lie in 0 to getCount() - 1, or data.get throws
        // IndexOutOfBoundsException.
        return selectedTags.contains(String.valueOf(data.get(position)));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, and only its text is set again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_flow_tag, parent, false);
        TextView text = view.findViewById(R.id.tv_tag);
        text.setText(String.valueOf(data.get(position)));
        return view;
    }
}

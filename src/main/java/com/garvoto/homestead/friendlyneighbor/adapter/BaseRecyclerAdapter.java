/*
 * Turns a list of models into RecyclerView rows: subclasses supply only the per-row binding, while
 * this class inflates rows, routes clicks to one listener and owns the backing list. Every change
 * through refresh, loadMore or remove ends in a full notifyDataSetChanged, so all visible rows
 * rebind rather than a single changed row being animated.
 */
package com.garvoto.homestead.friendlyneighbor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.adapter.SmartViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter for one row layout: rows are inflated from the layout id given to the
 * constructor and bound through onBindViewHolder(holder, model, position). The list is held as a
 * copy of the collection handed in; refresh and loadMore replace or extend it.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    protected final List<T> mList;
    protected Context mContext;
    protected AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(Context context, Collection<T> collection, @LayoutRes int layoutId) {
        this.mContext = context;
        // A null collection gives an empty list; otherwise the copy means later changes to the
        // caller's collection do not reach the adapter.
        this.mList = collection == null ? new ArrayList<T>() : new ArrayList<T>(collection);
        this.mLayoutId = layoutId;
    }

    public BaseRecyclerAdapter(Fragment fragment, Collection<T> collection, @LayoutRes int layoutId) {
        // A null fragment passes a null context, and so does a fragment not yet attached, since
        // getContext then returns null; mContext may therefore be null.
        this(fragment == null ? null : fragment.getContext(), collection, layoutId);
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        // The listener is looked up at click time, so one set after the rows exist still works.
        return new SmartViewHolder(view, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(adapterView, v, position, id);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        holder.setPosition(position);
        // A position at or past the end of the list binds a null model instead of throwing, so
        // subclasses must accept a null model.
        onBindViewHolder(holder, position < mList.size() ? mList.get(position) : null, position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int getCount() {
        return mList.size();
    }

    public T get(int position) {
        // Unlike binding, this throws IndexOutOfBoundsException for a position outside 0 to size
        // minus 1.
        return mList.get(position);
    }

    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> remove(int position) {
        // An out-of-range position is ignored and triggers no notify; for example, remove(5) on a
        // list of 5 items changes nothing.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
        return this;
    }

    public void notifyListDataSetChanged() {
        notifyDataSetChanged();
    }
}

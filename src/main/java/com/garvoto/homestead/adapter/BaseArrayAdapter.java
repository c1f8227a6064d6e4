/*
 * Gives ArrayAdapter the view-holder pattern. getView inflates a row from the subclass's layout
 * only when no recycled view is offered, creates and initialises a holder for it, and stores that
 * holder as the view's tag. It then updates the holder with the item on every call. Subclasses
 * supply getLayout and createViewHolder, and the holder binds its ButterKnife fields when
 * constructed.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseArrayAdapter(Context context) {
        // Resource 0 is passed because getView is overridden and never uses ArrayAdapter's own row
        // layout.
        super(context, 0);
    }

    public BaseArrayAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
    }

    public BaseArrayAdapter(Context context, T... objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 322, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = null;
        ViewHolder<T> viewHolder = null;
        T item = getItem(position);
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(getLayout(position), null);
            viewHolder = createViewHolder(view);
            // initView runs once per inflated row. updateView below runs on every call, including
            // for recycled rows whose holder is read back from the tag.
            viewHolder.initView(position);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder<T>) view.getTag();
        }
        viewHolder.updateView(position, item);
        return view;
    }

    public abstract int getLayout(int position);

    public abstract ViewHolder<T> createViewHolder(View v);


    public abstract static class ViewHolder<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View rootView;

        public ViewHolder(View convertView) {
            this.rootView = convertView;
            ButterKnife.bind(this, convertView);
        }

        public final View getRootView() {
            return rootView;
        }

        public abstract void initView(int position);

        public abstract void updateView(int position, T item);
    }


}

// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispec.list.plug.text;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsTextViewHolder<T> extends RecyclerView.ViewHolder {
    protected T mData;

    public AbsTextViewHolder(View itemView) {
        super(itemView);
    }

    public void update(T bean) {
        mData = bean;
    }
}

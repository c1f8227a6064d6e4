// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispec.list.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.operate.IOperator;

/** Builds and binds the rows of one item type in a list. */
public abstract class BaseUIDelegate<B extends IUIItemBean, VH extends RecyclerView.ViewHolder> {
    protected Context mContext;

    public BaseUIDelegate(Context context) {
        mContext = context;
    }

    public abstract boolean isUIItemBeanYouT(IUIItemBean bean);

    public abstract int getLayoutResId();

    public abstract void updateViewHolder(VH viewHolder, B bean);

    public abstract VH generateViewHolder(View view);

    public abstract IOperator<?> generateOperator();

    public VH createViewHolder(ViewGroup parent) {
        return generateViewHolder(android.view.LayoutInflater.from(mContext).inflate(getLayoutResId(), parent, false));
    }
}

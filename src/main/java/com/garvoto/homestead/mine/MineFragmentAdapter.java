/*
 * Binds HomeFunctionBean items into a recycler list, showing each item's text with its local image
 * drawn to the left of it; list storage and view holder creation come from BaseRecyclerAdapter.
 */
package com.garvoto.homestead.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.garvoto.homestead.home.bean.HomeFunctionBean;

import java.util.Collection;

public class MineFragmentAdapter extends BaseRecyclerAdapter<HomeFunctionBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MineFragmentAdapter(Context context, Collection<HomeFunctionBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, HomeFunctionBean model, int position) {
        // Robust patch hook: when PatchProxy reports the call as supported, the patch has already
        // handled the binding and the method returns at once.
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 2878, new Class[]{SmartViewHolder.class, HomeFunctionBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView tv = (TextView) holder.itemView.findViewById(R.id.mine_function_name);
        tv.setText(model.getText());
        Drawable drawableLeft = model.getLocalImg();
        // A null drawable leaves the left side empty; intrinsic bounds draw the image at its
        // natural size.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
    }
}

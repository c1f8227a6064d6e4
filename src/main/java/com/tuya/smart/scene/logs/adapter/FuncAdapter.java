/*
 * RecyclerView adapter for a popup menu of scene functions, where each row shows a title and a
 * tinted icon. setData either copies the caller's items or, when given null, builds two default
 * items (manage and log) from parallel resource arrays. Each bound row is tagged with its item's
 * index, and one shared click listener receives the row view. setData and updateStyle only change
 * state; neither notifies the adapter's observers.
 */
package com.tuya.smart.scene.logs.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.biz.api.R;
import com.tuya.smart.scene.logs.bean.Style;
import com.tuya.smart.theme.TyTheme;

import java.util.ArrayList;
import java.util.List;

public class FuncAdapter extends RecyclerView.Adapter<FuncAdapter.ViewHolder> {

    /**
     * These match the positions in the default arrays: 0 is manage, 1 is log.
     */
    public static final int INDEX_SCENE_MANAGER = 0;
    public static final int INDEX_SCENE_LOG = 1;

    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private List<FuncItemBean> funcItemBeans;
    /**
     * Parallel to the icon array below; the default loop runs over this array's length, so the
     * icon array must be at least as long.
     */
    private static int[] RES_FUNC_NAME_STYLE_MULTI = {R.string.ty_scene_menu_manage, R.string.ty_scene_menu_log};
    private static int[] RES_FUNC_ICON_STYLE_MULTI = {R.drawable.scene_manager, R.drawable.scene_log};

    /**
     * Only TYPE_FEW binds title and icon; under any other style a row keeps whatever it showed
     * when inflated or recycled.
     */
    private Style mCurStyle = Style.TYPE_FEW;

    public FuncAdapter(Context context, View.OnClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mOnClickListener = listener;
        funcItemBeans = new ArrayList<>();
    }

    public void setData(List<FuncItemBean> funcItemBeans) {
        // Clearing first means each call replaces the list instead of appending to it.
        this.funcItemBeans.clear();
        if (funcItemBeans == null) {
            for (int i = 0; i < RES_FUNC_NAME_STYLE_MULTI.length; i++) {

                FuncItemBean item = new FuncItemBean();
                item.index = i;
                item.funcName = RES_FUNC_NAME_STYLE_MULTI[i];
                item.funcIcon = RES_FUNC_ICON_STYLE_MULTI[i];
                this.funcItemBeans.add(item);
            }
        } else {
            // The references are copied into this adapter's own list, so later changes to the
            // caller's list are not seen.
            this.funcItemBeans.addAll(funcItemBeans);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.scene_item_pop_window_func, parent, false));

        if (mOnClickListener != null) {
            // The listener is attached once per holder at creation, not on every bind.
            viewHolder.itemView.setOnClickListener(mOnClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (funcItemBeans == null) {
            return;
        }
        FuncItemBean bean = funcItemBeans.get(position);
        holder.update(bean, mCurStyle);
    }

    @Override
    public int getItemCount() {
        return funcItemBeans != null ? funcItemBeans.size() : 0;
    }

    public void updateStyle(Style style) {
        mCurStyle = style;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private ImageView mIvIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_func_title);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_func_icon);
        }

        public void update(FuncItemBean funcItem, Style style) {
            if (funcItem == null) {
                return;
            }
            // The tag is set for every style, before the style check.
            itemView.setTag(funcItem.index);
            if (style == Style.TYPE_FEW) {
                mTvTitle.setText(funcItem.funcName);
                mIvIcon.setBackgroundResource(funcItem.funcIcon);
                // Tints the icon with the theme's B3 N2 color; SRC_IN keeps the drawable's shape
                // and replaces its color.
                ViewCompat.setBackgroundTintList(mIvIcon, ColorStateList.valueOf(TyTheme.INSTANCE.B3().getN2()));
                ViewCompat.setBackgroundTintMode(mIvIcon, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Row data: index is the position key used as the view tag, funcName is a string resource and
     * funcIcon is a drawable resource.
     */
    public static class FuncItemBean {
        public int index;
        public int funcName;
        public int funcIcon;
        public int funcMultName;
        public int funcMultIcon;

    }
}

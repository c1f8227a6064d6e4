/*
 * Adapts a list of strings for a list view, rendering each as a text row and highlighting one
 * selected position. getView reuses rows through a ViewHolder kept in the view's tag. fillValue
 * writes the text and the selected or unselected colour and background. setCheckItem changes the
 * selection and redraws all rows.
 */
package com.garvoto.homestead.useless;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

import java.util.List;

public class ConstellationAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first row shows as selected until setCheckItem is called; -1 makes
     * fillValue leave colour and background unchanged.
     */
    private int checkItemPosition = 0;

    public ConstellationAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

    }

    public void setCheckItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3836,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        checkItemPosition = position;
        // The position is not checked against the list, so a position past the end matches no row
        // and every row renders as unselected.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3837, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The list is stored by reference in the constructor, so later changes to it show up here
        // once notifyDataSetChanged is called.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this,
                changeQuickRedirect, false, 3838, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        //添加获取上次保存的tag，防止快速滑动时复用问题。
        if (convertView != null) {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{position, holder}, this, changeQuickRedirect, false, 3839,
                new Class[]{int.class, ViewHolder.class}, void.class).isSupported) {
            return;
        }
        holder.mText.setText(list.get(position));
        // Example: with checkItemPosition 2, row 2 gets the selected colour and check_bg, and rows
        // 0, 1 and 3 get the unselected ones. Both branches set both properties, so recycled rows
        // are fully restyled.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));//设置颜色
                holder.mText.setBackgroundResource(R.drawable.check_bg);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setBackgroundResource(R.drawable.uncheck_bg);
            }
        }
    }

    // 同一个控件只初始化findViewById一次
    static class ViewHolder {
        TextView mText;

        /**
         * ButterKnife.bind finds the generated ViewBinder for this class and fills mText from the
         * row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

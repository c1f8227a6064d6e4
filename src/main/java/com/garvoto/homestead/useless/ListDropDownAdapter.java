/*
 * Fills a drop-down list of strings, giving the row at checkItemPosition the selected text color
 * on a check_bg background and every other row the unselected color on white. Rows are reused
 * through the ViewHolder kept in each view's tag, and setCheckItem stores a new selection and
 * redraws all rows through notifyDataSetChanged. setCheckItem, getCount, getView and fillValue
 * each ask Robust's PatchProxy first, which may run a patch instead.
 */
package com.garvoto.homestead.useless;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    private Context context;
    private List<String> list;

    /**
     * The default of 0 marks the first row, and -1 turns off the styling in fillValue.
     */
    private int checkItemPosition = 0;

    /**
     * There is no bounds check: selecting 7 on a five-row list leaves every row in the unselected
     * style.
     */
    public void setCheckItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3879,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3880, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row index is used as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, view, viewGroup}, this, changeQuickRedirect,
                false, 3881, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // On the reuse path the tag set at inflation gives back the holder, so only new rows pay
        // for inflation and ButterKnife binding.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        fillValue(i, holder);
        return view;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        if (PatchProxy.proxy(new Object[]{position, viewHolder}, this, changeQuickRedirect, false, 3882,
                new Class[]{int.class, ViewHolder.class}, void.class).isSupported) {
            return;
        }
        viewHolder.mText.setText(list.get(position));
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                // Both branches set the background as well as the color, so a recycled row never
                // keeps the highlight of the row it showed before.
                viewHolder.mText.setBackgroundResource(R.color.check_bg);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.mText.setBackgroundResource(R.color.white);
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

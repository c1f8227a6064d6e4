/*
 * Fills a drop-down list of strings in which the row at checkItemPosition is drawn in the selected
 * color with a check drawable on its right. getView inflates a row or reuses one, keeping its
 * ViewHolder in the view's tag, and fillValue styles it. setCheckItem stores a new selection and
 * redraws the rows through notifyDataSetChanged. Most methods first ask Robust's PatchProxy
 * whether a patch replaces their body.
 */
package com.garvoto.homestead.useless;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class GirdDropDownAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0, so the first row shows as checked until setCheckItem is called, and -1 makes
     * fillValue skip the styling entirely.
     */
    private  int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    private Context context;
    private List<String> list;

    /**
     * Any int is accepted; with 5 on a three-item list no row matches, so every row gets the
     * unselected style.
     */
    public void setCheckItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3872,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3873, new Class[0],
                int.class);
        if (result.isSupported) {
            // The patch's int result, boxed as an Integer, replaces the list size.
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, view, viewGroup}, this, changeQuickRedirect,
                false, 3874, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A non-null view came from this method earlier, so its tag holds the ViewHolder set
        // below.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        fillValue(i, holder);
        return view;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        if (PatchProxy.proxy(new Object[]{position, viewHolder}, this, changeQuickRedirect, false, 3875,
                new Class[]{int.class, ViewHolder.class}, void.class).isSupported) {
            return;
        }
        viewHolder.mText.setText(list.get(position));
        // With -1 neither branch runs, so a reused row keeps whatever color and drawable it had
        // before.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.drop_down_checked);
                // The check goes in the right slot, and the else branch clears it, so a recycled
                // row never shows a stale check mark.
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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

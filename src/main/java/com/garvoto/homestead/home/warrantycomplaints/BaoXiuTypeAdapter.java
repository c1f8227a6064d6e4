/*
 * Feeds a list of complaint-type entries to an AdapterView, turning each entry into a one-line
 * text row that shows its title. Count, items and rows are all read from the list given to the
 * constructor each time they are asked for.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

import java.util.List;

public class BaoXiuTypeAdapter extends BaseAdapter {
    /**
     * When a loaded patch handles a call, PatchProxy.proxy reports isSupported and its result is
     * returned in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<BaoXiuBean.ComplainBean> complainBeanList;

    public BaoXiuTypeAdapter(Context context, List<BaoXiuBean.ComplainBean> complainBeanList) {

        this.context = context;
        this.complainBeanList = complainBeanList;
    }

    @Override
    public int getCount() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2100, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // complainBeanList must be non-null, since every method here reads it without a check.
        return complainBeanList.size();
    }

    @Override
    public Object getItem(int position) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2101, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return complainBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id only points to the same entry while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2102, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A new row is inflated from spinner_string_adapter on every call; with a null parent, the
        // layout parameters of the row's root view are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.spinner_string_adapter, null);
        TextView textView = (TextView) inflate.findViewById(R.id.spinner_item);
        // position must lie between 0 and getCount() - 1, or List.get throws.
        textView.setText(complainBeanList.get(position).getTitle());

        return inflate;
    }
}

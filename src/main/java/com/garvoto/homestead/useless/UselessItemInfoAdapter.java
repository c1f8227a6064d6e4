/*
 * Feeds a list of key/value parameter pairs to an AdapterView, one row with two texts per pair, in
 * list order. The constructors copy the given pairs into the adapter's own list. getView reuses
 * recycled rows and fills each row's key and value texts from the pair at its position.
 */
package com.garvoto.homestead.useless;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.UselessItemParameterBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UselessItemInfoAdapter extends BaseAdapter {
  private Context context;
  private LayoutInflater inflater;
  /**
   * Never null: it starts empty and receives a copy of the caller's pairs, so later changes to the
   * caller's list are not reflected.
   */
  private List<UselessItemParameterBean> list = new ArrayList<>();

  public UselessItemInfoAdapter(Context context) {
    this.init(context, null);
  }

  public UselessItemInfoAdapter(Context context, List<UselessItemParameterBean> list) {
    this.init(context, list);
  }

  /**
   * Arrays.asList throws NullPointerException on a null array, whereas the other constructors
   * treat a missing list as empty.
   */
  public UselessItemInfoAdapter(Context context, UselessItemParameterBean[] list) {
    this.init(context, Arrays.asList(list));
  }

  private void init(Context context, List<UselessItemParameterBean> list) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, 4026, new Class[]{Context.class, List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, 4026, new Class[]{Context.class, List.class}, Void.TYPE);
    } else {
      // Only the inflater is derived from the context here; a null list leaves the adapter empty.
      this.inflater = LayoutInflater.from(context);
      if (list != null) {
        this.list.addAll(list);
      }

    }
  }

  public int getCount() {
    return changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4027, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4027, new Class[0], Integer.TYPE) : this.list != null ? this.list.size() : 0;
  }

  public Object getItem(int position) {
    return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4030, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4030, new Class[]{Integer.TYPE}, Object.class) : this.getParameter(position);
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1; getItem and getView
   * both read through here.
   */
  public UselessItemParameterBean getParameter(int position) {
    return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4028, new Class[]{Integer.TYPE}, UselessItemParameterBean.class) ? (UselessItemParameterBean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4028, new Class[]{Integer.TYPE}, UselessItemParameterBean.class) : (UselessItemParameterBean) this.list.get(position);
  }

  public long getItemId(int position) {
    // Ids are just positions, so an id shifts whenever the list changes.
    return (long) position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 4029, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
      return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 4029, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
    } else {
      View view;
      // Rows are inflated once and then reused. Each call still looks up both text views by id, so
      // the item layout must contain tv_key and tv_value or the setText calls fail.
      if (convertView == null) {
        view = inflater.inflate(R.layout.item_useless_item_parameter, parent, false);
      } else {
        view = convertView;
      }

      TextView tvKey = (TextView) view.findViewById(R.id.tv_key);
      TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
      UselessItemParameterBean item = this.getParameter(position);
      // Both texts are set on every call, so a recycled row never keeps the key or value of the
      // pair it showed before.
      tvKey.setText(item.getKey());
      tvValue.setText(item.getValue());
      return view;
    }
  }

  /**
   * Static and shared by all instances; while it is null, every method runs its own body instead
   * of dispatching to PatchProxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}

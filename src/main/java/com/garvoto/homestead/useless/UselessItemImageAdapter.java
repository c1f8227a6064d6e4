/*
 * Feeds a list of image URLs to an AdapterView, one image view per URL, with each image loaded by
 * Glide. The constructors copy the given URLs into the adapter's own list. getView reuses recycled
 * rows and loads the URL at each row's position into that row's image.
 */
package com.garvoto.homestead.useless;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UselessItemImageAdapter extends BaseAdapter {
  private Context context;
  private LayoutInflater inflater;
  /**
   * Never null: it starts empty and receives a copy of the caller's URLs, so later changes to the
   * caller's list are not seen here.
   */
  private List<String> list = new ArrayList<>();

  public UselessItemImageAdapter(Context context) {
    this.init(context, null);
  }

  public UselessItemImageAdapter(Context context, List<String> list) {
    this.init(context, list);
  }

  /**
   * Arrays.asList throws NullPointerException on a null array, whereas the other constructors
   * treat a missing list as empty.
   */
  public UselessItemImageAdapter(Context context, String[] list) {
    this.init(context, Arrays.asList(list));
  }

  private void init(Context context, List<String> list) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, 4021, new Class[]{Context.class, List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, 4021, new Class[]{Context.class, List.class}, Void.TYPE);
    } else {
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      // A null list leaves the adapter empty rather than failing.
      if (list != null) {
        this.list.addAll(list);
      }

    }
  }

  public int getCount() {
    return changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4022, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4022, new Class[0], Integer.TYPE) : this.list != null ? this.list.size() : 0;
  }

  public Object getItem(int position) {
    return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4025, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4025, new Class[]{Integer.TYPE}, Object.class) : this.getListItem(position);
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1; getItem and getView
   * both read through here.
   */
  public String getListItem(int position) {
    return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4023, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4023, new Class[]{Integer.TYPE}, String.class) : (String) this.list.get(position);
  }

  public long getItemId(int position) {
    // Ids are just positions, so an id shifts whenever the list changes.
    return (long) position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 4024, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
      return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 4024, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
    } else {
      View view;
      if (convertView == null) {
        view = inflater.inflate(R.layout.item_useless_item_image, parent, false);
      } else {
        view = convertView;
      }

      // The layout's root must itself be an ImageView, since the whole row is cast to one. A
      // recycled row is reused as it is, and only its image is reloaded.
      ImageView ivImage = (ImageView) view;
      String url = this.getListItem(position);
      // Loading into a reused view replaces any Glide request still pending for it, so a recycled
      // row does not end up showing the previous URL's image.
      Glide.with(this.context).load(url).into(ivImage);
      return view;
    }
  }

  /**
   * Static and shared by all instances; while it is null, every method runs its own body instead
   * of dispatching to PatchProxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect = null;
}

/*
 * Binds the head row's views for ButterKnife: bind looks up v_red_point and stores it on the
 * holder, then gives the item root a debounced click listener that forwards to the holder's
 * onViewClicked. unbind clears only the stored field. Each method here first offers the call to
 * PatchProxy with changeQuickRedirect, and when the result reports isSupported it returns without
 * doing its own work.
 */
package com.garvoto.homestead.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PersonManagementAdapter$HeadViewHolder$$ViewBinder<T extends PersonManagementAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 416, new Class[]{ButterKnife.Finder.class, PersonManagementAdapter.HeadViewHolder.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    View view;
    view = finder.findRequiredView(source, R.id.v_red_point, "field 'v_red_point'");
    target.v_red_point = view;
    // item_root is looked up only to attach the listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.item_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 419, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
      
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on the root view after unbind, still holding target.
    target.v_red_point = null;
  }
}

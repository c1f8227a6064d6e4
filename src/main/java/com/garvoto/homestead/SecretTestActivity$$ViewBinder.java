/*
 * Binds SecretTestActivity's seek bar and value text from the inflated layout and sends run-button
 * clicks to the activity's onViewClicked. bind must run before the activity uses sb_value or
 * tv_value, and unbind nulls those two fields again. Each method first lets a Robust patch take
 * the call through PatchProxy and returns early when one does.
 */
package com.garvoto.homestead;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecretTestActivity$$ViewBinder<T extends SecretTestActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 199, new Class[]{ButterKnife.Finder.class, SecretTestActivity.class, Object.class}, Void.TYPE).isSupported) {
          return;
      }
    View view;
    view = finder.findRequiredView(source, R.id.sb_value, "field 'sb_value'");
    target.sb_value = finder.castView(view, R.id.sb_value, "field 'sb_value'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
    // The run button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_run, "method 'onViewClicked'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      public void doClick(View clicked) {
          if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 202, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClicked(clicked);
      }
    });
  }

  public void unbind(T target) {
      if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 200, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    target.sb_value = null;
    target.tv_value = null;
  }
}
